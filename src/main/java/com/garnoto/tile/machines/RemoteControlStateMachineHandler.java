/*
 * Runs every remote-control event one at a time on a HandlerThread's looper. A Message's arg1
 * picks the operation; arg2 holds an Action ordinal for timeouts; obj holds a volume string, a
 * permanence flag or a raw MQTT message. Most operations act only if the state machine is in a
 * state that allows them, and they set the new state before calling its hook, so the hook sees the
 * new state. setStateMachine must be called before any message is handled, because every branch
 * and the closing log use stateMachine.
 */
package com.garnoto.tile.machines;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.gson.Gson;
import com.garnoto.tile.json.TileMqttCmd;
import com.garnoto.tile.listeners.RemoteControlStateChangedListener.RemoteControlStateType;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.machines.BaseRemoteControlStateMachine.Action;

import java.util.StringTokenizer;

public class RemoteControlStateMachineHandler extends Handler {

    public static final String TAG = RemoteControlStateMachineHandler.class.getName();

    String tileUuid;
    Gson gson;
    BaseRemoteControlStateMachine stateMachine;

    public RemoteControlStateMachineHandler(Gson gson, String tileUuid, HandlerThread handlerThread) {
        // Bound to the given thread's looper, so all state changes happen on that one thread in
        // queue order.
        super(handlerThread.getLooper());
        this.gson = gson;
        this.tileUuid = tileUuid;
    }

    public void setStateMachine(BaseRemoteControlStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // msgCode feeds only the log line. An arg1 outside 0–8 matches no case and only logs, with
        // an empty code.
        String msgCode = "";
        switch (msg.arg1) {
            case 0:
                msgCode = "MSG_CODE_REMOTE_RING_KEEP_ALIVE_TX";
                stateMachine.onEnterConnected();
                break;
            case 1:
                msgCode = "MSG_CODE_REMOTE_RING_KEEP_ALIVE_WAIT_TIMEOUT";
                stateMachine.onEnterStopping();
                break;
            case 2:
                msgCode = "MSG_CODE_REMOTE_RING_DISCOVER";
                // Discovery starts only from DISCONNECTED; a repeated discover request is ignored.
                if (RemoteControlStateType.DISCONNECTED.equals(stateMachine.getState())) {
                    stateMachine.setState(RemoteControlStateType.DISCOVERY);
                    stateMachine.onEnterConnecting();
                }
                break;
            case 3:
                msgCode = "MSG_CODE_REMOTE_RING_PLAY";
                // Playback starts only from CONNECTED, and obj must be the volume level String.
                if (RemoteControlStateType.CONNECTED.equals(stateMachine.getState())) {
                    stateMachine.setState(RemoteControlStateType.STARTING_PLAYBACK);
                    stateMachine.handleMessage((String) msg.obj);
                }
                break;
            case 4:
                msgCode = "MSG_CODE_REMOTE_RING_CHANGE_VOLUME";
                // From PLAYING, a volume change sends the state back to STARTING_PLAYBACK until
                // the slave reports again.
                if (RemoteControlStateType.PLAYING.equals(stateMachine.getState())) {
                    stateMachine.setState(RemoteControlStateType.STARTING_PLAYBACK);
                    stateMachine.handleTimeout((String) msg.obj);
                }
                break;
            case 5:
                msgCode = "MSG_CODE_REMOTE_RING_REQUEST_STOP";
                // A stop during PLAYING publishes a stop command. During STARTING_PLAYBACK it only
                // returns to CONNECTED and publishes nothing.
                if (RemoteControlStateType.PLAYING.equals(stateMachine.getState())) {
                    stateMachine.setState(RemoteControlStateType.STOPPING_PLAYBACK);
                    stateMachine.onEnterPlaying();
                } else if (RemoteControlStateType.STARTING_PLAYBACK.equals(stateMachine.getState())) {
                    stateMachine.setState(RemoteControlStateType.CONNECTED);
                }
                break;
            case 6:
                msgCode = "MSG_CODE_REMOTE_RING_DISCONNECT";
                // obj must be a non-null Boolean, because it is unboxed when passed to
                // onDisconnectRequested.
                Boolean permanent = (Boolean) msg.obj;
                // Requests while already DISCONNECTED or DISCONNECTING are ignored, so several
                // disconnect requests send the stop commands once.
                if (!RemoteControlStateType.DISCONNECTED.equals(stateMachine.getState())
                        && !RemoteControlStateType.DISCONNECTING.equals(stateMachine.getState())) {
                    stateMachine.setState(RemoteControlStateType.DISCONNECTING);
                    stateMachine.onDisconnectRequested(permanent);
                }
                break;
            case 7:
                msgCode = "MSG_CODE_REMOTE_RING_DID_TIME_OUT";
                // arg2 must be a valid Action ordinal; obj may be null, since handleTimeout logs
                // it with a null check.
                handleTimeout(Action.values()[msg.arg2], (TileMqttCmd) msg.obj);
                break;
            case 8:
                msgCode = "MSG_CODE_REMOTE_RING_ON_MESSAGE_ARRIVED";
                // StringTokenizer treats '#' and '$' each as a separate delimiter, not as the
                // three-character sequence. The first token is the topic, and the second, up to
                // the next such character, is parsed as JSON.
                StringTokenizer msgToken = new StringTokenizer((String) msg.obj, "#$#");
                msgToken.nextToken();//msg topic
                String msgContent = msgToken.nextToken();//msg payload
                TileMqttCmd tileMqttCmd = gson.fromJson(msgContent, TileMqttCmd.class);
                stateMachine.notifyCallback(tileMqttCmd);
                break;
        }

        MasterLog.v(TAG, "handleMessage: " + "code=" + msgCode + "currentState=" + stateMachine.getState() + " tileUuid=" + tileUuid + " msg.arg2: " + msg.arg2 + " msg.obj: " + msg.obj);
    }

    private void handleTimeout(Action action, TileMqttCmd tileMqttCmd) {
        MasterLog.v(TAG, " didTimeoutCallback: " + stateMachine.getState() + " tileUuid=" + tileUuid + " currentState=" + stateMachine.getState() + " action=" + action + " tileMqttCmd=" + (tileMqttCmd == null ? "" : tileMqttCmd.toString()));

        // A timeout acts only if the state it belongs to is still current. For example,
        // DID_FAIL_TO_DISCOVER arriving after the state moved to CONNECTING is dropped, and so is
        // any action that does not match the current state.
        switch (stateMachine.getState()) {
            case DISCOVERY:
                if (Action.DID_FAIL_TO_DISCOVER.equals(action))
                    stateMachine.onDidFailToDiscover();
                break;
            case CONNECTING:
                if (Action.DID_FAIL_TO_CONNECT.equals(action))
                    stateMachine.onDidFailToConnect();
                break;
            case STARTING_PLAYBACK:
                if (Action.DID_START_PLAYBACK.equals(action))
                    stateMachine.onDidStartPlayback(tileMqttCmd);
                else if (Action.VOLUME_CHANGED.equals(action))
                    stateMachine.onDidChangeVolume(tileMqttCmd);
                else if (Action.DID_FAIL_TO_START_PLAYBACK.equals(action))
                    stateMachine.onDidFailToStartPlayback(tileMqttCmd);
                break;
            case PLAYING:
                if (Action.STOPPED.equals(action))
                    stateMachine.onDidStop(tileMqttCmd);
                break;
            case STOPPING_PLAYBACK:
                if (Action.DID_FAIL_TO_STOP.equals(action))
                    stateMachine.onDidFailToStop(tileMqttCmd);
                break;
            default:
                break;
        }
    }
}

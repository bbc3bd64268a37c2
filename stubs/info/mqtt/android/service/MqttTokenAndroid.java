// Stand-in for info.mqtt.android.service.MqttTokenAndroid (the Paho Android service fork, not
// served by Maven Central): the token of one client action. It hands on to the token of the
// served Paho client (org.eclipse.paho.client.mqttv3) that does the work, and tells the caller's
// listener with itself as the token.
package info.mqtt.android.service;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

public class MqttTokenAndroid implements IMqttToken {
    private final MqttAndroidClient client;
    private Object userContext;
    private IMqttActionListener listener;
    private final String[] topics;
    private IMqttToken delegate;
    private volatile boolean isComplete;
    private volatile MqttException lastException;
    private final Object waitObject = new Object();

    MqttTokenAndroid(MqttAndroidClient client, Object userContext, IMqttActionListener listener, String[] topics) {
        this.client = client;
        this.userContext = userContext;
        this.listener = listener;
        this.topics = topics;
    }

    /** The listener to give the served client: it completes this token and tells the caller. */
    IMqttActionListener relay() {
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                notifyComplete();
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                notifyFailure(exception);
            }
        };
    }

    void setDelegate(IMqttToken delegate) {
        this.delegate = delegate;
    }

    void notifyComplete() {
        synchronized (waitObject) {
            isComplete = true;
            waitObject.notifyAll();
        }
        if (listener != null) {
            listener.onSuccess(this);
        }
    }

    void notifyFailure(Throwable exception) {
        synchronized (waitObject) {
            isComplete = true;
            lastException = exception instanceof MqttException ? (MqttException) exception : new MqttException(exception);
            waitObject.notifyAll();
        }
        if (listener != null) {
            listener.onFailure(this, exception);
        }
    }

    @Override
    public void waitForCompletion() throws MqttException {
        synchronized (waitObject) {
            while (!isComplete) {
                try {
                    waitObject.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        if (lastException != null) throw lastException;
    }

    @Override
    public void waitForCompletion(long timeout) throws MqttException {
        synchronized (waitObject) {
            if (!isComplete) {
                try {
                    waitObject.wait(timeout);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            if (!isComplete) {
                throw new MqttException(MqttException.REASON_CODE_CLIENT_TIMEOUT);
            }
        }
        if (lastException != null) throw lastException;
    }

    @Override
    public boolean isComplete() {
        return isComplete;
    }

    @Override
    public MqttException getException() {
        return lastException;
    }

    @Override
    public void setActionCallback(IMqttActionListener listener) {
        this.listener = listener;
    }

    @Override
    public IMqttActionListener getActionCallback() {
        return listener;
    }

    /**
     * The library returns its Android client here, since that client implements IMqttAsyncClient.
     * This stub's client does not, so the Paho client it wraps is returned instead, and code that
     * casts the result to the Android client fails.
     */
    @Override
    public IMqttAsyncClient getClient() {
        return client.asyncClient;
    }

    @Override
    public String[] getTopics() {
        return topics;
    }

    @Override
    public void setUserContext(Object userContext) {
        this.userContext = userContext;
    }

    @Override
    public Object getUserContext() {
        return userContext;
    }

    @Override
    public int getMessageId() {
        return delegate != null ? delegate.getMessageId() : 0;
    }

    @Override
    public int[] getGrantedQos() {
        return delegate != null ? delegate.getGrantedQos() : null;
    }

    @Override
    public boolean getSessionPresent() {
        return delegate != null && delegate.getSessionPresent();
    }

    @Override
    public MqttWireMessage getResponse() {
        return delegate != null ? delegate.getResponse() : null;
    }
}

package com.garnoto.tile.logs;

import com.garnoto.tile.TileApplication;

public class MasterLog {

    public static void w(String tag, String imsg) {
        TileApplication.getInstance().getLogDelegate().log(tag, imsg);
    }

    public static void v(String tag, String imsg) {
        TileApplication.getInstance().getLogDelegate().log(tag, imsg);
    }

    public static void e(String tag, String emsg) {
        TileApplication.getInstance().getLogDelegate().log(tag, emsg);
    }

    public static void logBle(String tag, String emsg) {
        TileApplication.getInstance().getLogDelegate().log(tag, "BLE: " + emsg);
    }

    public static void logDisabled(String tag, String imsg) {
    }
}

/*
 * Models the sharees JSON: result holds a list pairing each shared client id with the user it went
 * to, field names mirroring keys.
 */
package com.garnoto.tile.circles.responses;

import java.util.List;

/**
 * {
 * "result": {
 * "sharees": [
 * {"shared_client_id": "abc", "to_user": "456"},
 * {"shared_client_id": "def", "to_user": "789"}
 * ]
 * }
 * }
 */
public class SharedByMeResponse {

    public Result result;

    public static class Result {
        public List<Sharee> sharees;
    }

    public static class Sharee {
        public String shared_client_id;
        public String to_user;
    }
}

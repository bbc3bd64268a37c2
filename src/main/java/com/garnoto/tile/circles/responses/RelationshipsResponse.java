/*
 * Public fields mirror the JSON keys one to one, with result wrapping a list of user uuid and
 * email pairs.
 */
package com.garnoto.tile.circles.responses;

import java.util.List;

/**
 * {
 * "result": {
 * "relationships": [
 * {"user_uuid": "456", "email": "..."}
 * ]
 * }
 * }
 */
public class RelationshipsResponse {

    public Result result;

    public static class Result {
        public List<Relationship> relationships;
    }

    public static class Relationship {
        public String user_uuid;
        public String email;
    }
}

/*
 * Wraps a JSON reply whose result is a single string.
 */
package com.garnoto.tile.circles.responses;

/**
 * {
 * "result": "456"
 * }
 */
public class StringResponse {

    public String result;
}

package com.netflix.msl.i;

import java.util.Random;

/**
 * Stand-in for the message-security layer's context, as far as the SDK reads it: its random source.
 */
public interface ParseError {
    Random ServerError();
}

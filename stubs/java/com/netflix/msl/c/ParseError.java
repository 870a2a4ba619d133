package com.netflix.msl.c;

/**
 * Stand-in for the message-security layer's message: what the client sends.
 */
public abstract class ParseError {
}

package com.netflix.msl.d;

/**
 * Stand-in for the message-security layer's crypto context (this stand-in encrypts nothing).
 */
public interface valueOf {
}

package com.netflix.msl.client.a;

/**
 * Stand-in for the message-security client's identity settings, handed to the client factory
 * (com.netflix.msl.client.values), which finds the client class by a hidden name; this stand-in creates none.
 */
public class valueOf {
}

/*
 * Sign-in kinds for the mobile events, written by constant name.
 */
package com.netflix.cl.model.game.mobile

enum class AuthType { password, sso }

package com.netflix.mediaclient.service.d

import android.content.Context
import com.android.volley.toolbox.BasicNetwork
import com.netflix.android.volley.d.values

/**
 * The network of the data request queue: sends each request through the HTTP stack.
 */
class AuthFailureError(context: Context, httpStack: values) : BasicNetwork(httpStack)

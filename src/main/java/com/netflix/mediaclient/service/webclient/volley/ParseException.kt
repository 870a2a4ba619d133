package com.netflix.mediaclient.service.webclient.volley

import com.android.volley.VolleyError

/**
 * An answer that could not be parsed.
 */
class ParseException(message: String) : VolleyError(message)

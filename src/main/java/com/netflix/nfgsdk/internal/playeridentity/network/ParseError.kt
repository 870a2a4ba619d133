/*
 * Looks up player identities for a list of ids with a getSession query and returns a
 * GetPlayerIdentitiesResult. That result holds a per-id map of PlayerIdentityResult and a
 * RequestStatus. Two try blocks split the failures: an ApolloException from sending the query
 * gives ERROR_NETWORK with the exception message. An ApolloException while reading the data is
 * resolved from the response's first GraphQL error. Each returned node is routed by its typename
 * string to OK, UNAVAILABLE or NOT_FOUND, and unknown typenames are only logged.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.d.LoggingSource
import com.netflix.nfgsdk.internal.graphql.data.d.Tracked
import com.netflix.nfgsdk.internal.graphql.data.d.prepareForSending
import com.netflix.nfgsdk.internal.graphql.data.getSession
import com.netflix.nfgsdk.internal.playeridentity.AuthFailureError

class ParseError(
    private val userAgent: UserAgent,
    ids: List<String>,
) {

  /**
   * Ids are deduplicated before the query is built, so ["a","b","a"] is sent as ["a","b"].
   */
  private val query = getSession(ids.distinct())

  suspend fun getPlayerIdentities(): NetflixPlayerIdentity.GetPlayerIdentitiesResult {
    // An ApolloException from this call is reported as ERROR_NETWORK with the exception message.
    val response = try {
      userAgent.JSONException().AuthFailureError(query)
    } catch (err: ApolloException) {
      return NetflixPlayerIdentity.GetPlayerIdentitiesResult(
        null,
        RequestStatus.ERROR_NETWORK,
        err.localizedMessage
      )
    }
    return try {
      // dataAssertNoErrors throws when the response carries errors, which sends control to the
      // second catch. Null node data returns ERROR_UNKNOWN instead.
      val nodes =
          (response.dataAssertNoErrors as getSession.AuthFailureError).JSONException()
              ?: return NetflixPlayerIdentity.GetPlayerIdentitiesResult(
            null,
            RequestStatus.ERROR_UNKNOWN,
            "Empty response from server"
          )

      // Entries are keyed by the id read from each node, so a later node with the same id replaces
      // an earlier entry.
      val resultMap = mutableMapOf<String, NetflixPlayerIdentity.PlayerIdentityResult>()
      nodes.forEach { node ->
        when (node.AuthFailureError()) {
          LoggingSource.NetworkError.JSONException().name -> {
            // A typename match is taken to mean this sub-node is present, hence the non-null
            // assertion.
            val kidsNode = node.NoConnectionError()!!
            val parentHint = kidsNode.AuthFailureError()?.AuthFailureError()?.JSONException()
            // An id with a hint gets OK and an AuthFailureError built from the id and the hint.
            // Without a hint, the same id gets UNAVAILABLE.
            if (parentHint != null) {
              resultMap[kidsNode.NetworkError()] =
                  NetflixPlayerIdentity.PlayerIdentityResult(
                    PlayerIdentityStatus.OK,
                    AuthFailureError(
                        kidsNode.NetworkError(),
                        parentHint,
                    )
                  )
            } else {
              resultMap[kidsNode.NetworkError()] =
                  NetflixPlayerIdentity.PlayerIdentityResult(
                      PlayerIdentityStatus.UNAVAILABLE,
                      null
                  )
            }
          }
          prepareForSending.NetworkError.NoConnectionError().name -> {
            val notFoundNode = node.JSONException()!!
            resultMap[notFoundNode.NoConnectionError()] =
                NetflixPlayerIdentity.PlayerIdentityResult(
                    PlayerIdentityStatus.NOT_FOUND,
                    null
                )
          }
          // This typename is also reported as UNAVAILABLE, with no identity attached.
          Tracked.JSONException.NoConnectionError().name -> {
            val notAuthorizedNode = node.ParseError()!!
            resultMap[notAuthorizedNode.JSONException()] =
                NetflixPlayerIdentity.PlayerIdentityResult(
                    PlayerIdentityStatus.UNAVAILABLE,
                    null
                )
          }
          else ->
              Log.NoConnectionError(
                  "nf_PublicUsersRequest",
                  "Unknown type ${node.AuthFailureError()} returned"
              )
        }
      }

      // The status is OK even when some requested ids received no entry.
      return NetflixPlayerIdentity.GetPlayerIdentitiesResult(
        resultMap,
        RequestStatus.OK,
        null
      )
    } catch (err: ApolloException) {
      // These defaults stand when the response has no errors: ERROR_NETWORK with the exception's
      // message.
      var status = RequestStatus.ERROR_NETWORK
      var message = err.localizedMessage
      val errors = response.errors
      if (!errors.isNullOrEmpty()) {
        // Only the first error is checked. A reason of "INPUT_EXCEEDED_SIZE_LIMIT" gives
        // ERROR_LIMIT_EXCEEDED, and any other reason gives ERROR_NETWORK.
        status = if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
          RequestStatus.ERROR_LIMIT_EXCEEDED
        } else {
          RequestStatus.ERROR_NETWORK
        }
        // When errors exist, the first error's message replaces the exception message.
        message = errors[0].message
      }

      NetflixPlayerIdentity.GetPlayerIdentitiesResult(
        null,
        status,
        message
      )
    }
  }
}

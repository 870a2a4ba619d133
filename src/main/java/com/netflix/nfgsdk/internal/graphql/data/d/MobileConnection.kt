package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

/**
 * Union NGPSSOLoginOutcome. A value is either NGPSSOLoginSuccess (Esn.type) or the member in
 * CLContext.type.
 */
public class MobileConnection {
  public companion object {
    public val type: UnionType = UnionType("NGPSSOLoginOutcome", Esn.type, CLContext.type)
  }
}

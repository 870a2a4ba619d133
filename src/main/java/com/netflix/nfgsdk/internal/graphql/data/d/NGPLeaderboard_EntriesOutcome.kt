package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class NGPLeaderboard_EntriesOutcome {
  companion object {
    /**
     * Shares NGPLeaderboard_EntryNotFoundError with NGPLeaderboard_EntryOutcome as its error
     * member.
     */
    val type: UnionType = UnionType("NGPLeaderboard_EntriesOutcome", setImp.ParseError.ParseError(),
        NGPLeaderboard_EntryNotFoundError.type)
  }
}

/*
 * Holds a paged list result as immutable values: one page-info part plus a list of edges, each
 * wrapping one node. PageInfo and Node each pair a __typename string with one nested value whose
 * type is declared elsewhere. The adapters in LeaderboardEntriesAdapters build these objects from
 * JSON and write them back. Every class here compares by value, so two instances read from
 * identical JSON are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Implementing Fragment.Data lets Apollo adapters return this type; both fields are required, and
 * nothing here rejects an empty edges list.
 */
class send(
  private val pageInfo: PageInfo,
  private val edges: List<ParseError>,
) : Fragment.Data {
  fun NetworkError(): PageInfo = pageInfo
  fun JSONException(): List<ParseError> = edges
  class PageInfo(
    val __typename: String,
    private val pageInfo: ExtLogger,
  ) {
    fun NetworkError(): ExtLogger = pageInfo

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false

      if (__typename != other.__typename) return false
      if (pageInfo != other.pageInfo) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Field hashes are combined with the factor 31: if __typename hashes to 1 and pageInfo to 2,
      // the result is 31*1+2 = 33.
      result = 31 * result + pageInfo.hashCode()
      return result
    }

    override fun toString(): String {
      return "PageInfo(__typename=$__typename, pageInfo=$pageInfo)"
    }
  }

  class ParseError(
    private val node: Node,
  ) {
    fun NoConnectionError(): Node = node

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false

      if (node != other.node) return false

      return true
    }

    override fun hashCode(): Int {
      return node.hashCode()
    }

    override fun toString(): String {
      // The text is labelled Edge rather than with the class name.
      return "Edge(node=$node)"
    }
  }

  class Node(
    private val __typename: String,
    private val leaderboardEntry: TimeoutError,
  ) {
    fun JSONException(): String = __typename
    fun AuthFailureError(): TimeoutError = leaderboardEntry

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false

      if (__typename != other.__typename) return false
      if (leaderboardEntry != other.leaderboardEntry) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + leaderboardEntry.hashCode()
      return result
    }

    override fun toString(): String {
      return "Node(__typename=$__typename, leaderboardEntry=$leaderboardEntry)"
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is send) return false

    if (pageInfo != other.pageInfo) return false
    // List equality compares edges pairwise in order, so the same edges in another order make two
    // instances unequal.
    if (edges != other.edges) return false

    return true
  }

  override fun hashCode(): Int {
    var result = pageInfo.hashCode()
    result = 31 * result + edges.hashCode()
    return result
  }

  override fun toString(): String {
    // The text is labelled LeaderboardEntries rather than with the class name.
    return "LeaderboardEntries(pageInfo=$pageInfo, edges=$edges)"
  }
}

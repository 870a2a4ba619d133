/*
 * Holds parsed alert fragment data with an optional title, message, error code and two actions.
 * Each text part is a holder carrying __typename and its localized-string fields of type
 * eventAdded.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class AlertFields(
    val title: Title?,
    val message: Message?,
    val errorCode: String?,
    val dismissAction: DismissAction?,
    val secondaryAction: SecondaryAction?
) : Fragment.Data {
    data class Title(
        val __typename: String,
        val localizedStringFields: eventAdded
    )

    data class Message(
        val __typename: String,
        val localizedStringFields: eventAdded
    )

    data class DismissAction(
        val label: Label?
    )

    /**
     * Label and Label1 have the same shape but are distinct types, one per action, so they are not
     * interchangeable.
     */
    data class Label(
        val __typename: String,
        val localizedStringFields: eventAdded
    )

    data class SecondaryAction(
        val label: Label1?
    )

    data class Label1(
        val __typename: String,
        val localizedStringFields: eventAdded
    )
}

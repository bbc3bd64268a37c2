/*
 * Tells RecyclerView list diffing which separation alert rows are the same row and whether they
 * changed. Rows match by title, which for every item shown here returns its id. Each item type
 * then compares its own fields, and any other pairing counts as changed. For three row types, the
 * callback also passes the old value as a change payload.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<SeparationAlertItem>() {
    override fun areItemsTheSame(oldItem: SeparationAlertItem, newItem: SeparationAlertItem): Boolean {
        // Place rows therefore match by their place id, while each fixed-id row matches its
        // counterpart in the new list.
        return oldItem.title == newItem.title
    }

    /**
     * Items of different classes, and classes not listed below, always compare as changed.
     */
    override fun areContentsTheSame(oldItem: SeparationAlertItem, newItem: SeparationAlertItem): Boolean {
        // Only the listed fields count as content.
        when {
            oldItem is ConfigurePlaceItem && newItem is ConfigurePlaceItem -> {
                return oldItem.enabled == newItem.enabled
                        && oldItem.enabledState == newItem.enabledState
                        && oldItem.placeName == newItem.placeName
                        && oldItem.trustedPlaceType == newItem.trustedPlaceType
            }

            oldItem is ConfigureStatusItem && newItem is ConfigureStatusItem -> {
                return oldItem.enabledState == newItem.enabledState
                        && oldItem.isSeparationAlertStatus == newItem.isSeparationAlertStatus
            }

            oldItem is SmartAlertsEmptyTitleItem && newItem is SmartAlertsEmptyTitleItem -> {
                return oldItem.enabled == newItem.enabled
            }

            oldItem is SmartAlertsTitleItem && newItem is SmartAlertsTitleItem -> {
                return oldItem.enabled == newItem.enabled
            }

            oldItem is ConfigureSeparationAlertsItem && newItem is ConfigureSeparationAlertsItem -> {
                return oldItem.enabled == newItem.enabled
                        && oldItem.enabledState == newItem.enabledState
            }

            oldItem is AddAPlaceEmptyItem && newItem is AddAPlaceEmptyItem -> {
                return oldItem.enabledState == newItem.enabledState
            }

            else -> return false
        }
    }

    /**
     * The payload is the old item's flag. For example, a status row switching from anywhere to
     * location passes true. For the other types, super returns null, so the adapter receives no
     * payload.
     */
    override fun getChangePayload(oldItem: SeparationAlertItem, newItem: SeparationAlertItem) =
        when {
            oldItem is ConfigureStatusItem && newItem is ConfigureStatusItem -> {
                oldItem.isSeparationAlertStatus
            }

            oldItem is SmartAlertsTitleItem && newItem is SmartAlertsTitleItem -> {
                oldItem.enabled
            }

            oldItem is SmartAlertsEmptyTitleItem && newItem is SmartAlertsEmptyTitleItem -> {
                oldItem.enabled
            }

            else -> {
                super.getChangePayload(oldItem, newItem)
            }
        }
}

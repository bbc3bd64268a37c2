package com.garnoto.tile.homescreen.v2

/**
 * Everything one node row of the home list shows. Rows are matched by [id]; any other difference
 * rebinds the row.
 */
data class HomeNodeViewState(
    val id: String,
    val nodeViewState: NodeViewState,
    val tileViewState: TileViewState,
    val lostViewState: LostViewState,
    val badgeViewState: BadgeViewState,
    val replaceTileViewState: ReplaceTileViewState?,
    val replaceBatteryViewState: ReplaceBatteryViewState?,
    val lirViewState: LirViewState,
    val missingEarbudViewState: MissingEarbudViewState?,
) : HomeViewState {
    /**
     * HomeNodeAdapter's view type: 2 puts a lost node whose card is maximized on the lost card
     * layout, 0 keeps every other node on the regular card.
     */
    val viewType: Int
        get() = if (lostViewState.isLost && lostViewState.isMaximized) 2 else 0
}

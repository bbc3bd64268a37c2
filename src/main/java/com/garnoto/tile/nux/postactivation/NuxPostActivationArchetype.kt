package com.garnoto.tile.nux.postactivation

import com.pelsaza.android.data.table.Archetype
import com.pelsaza.android.data.table.ArchetypeGroup

/**
 * The archetype choice screen lists the product's archetype groups, each with its archetypes, as
 * the product catalog groups them (groupArchetypesByGroup; TaskRunner 1 hands that map to the view).
 */
typealias NuxPostActivationArchetype = ArchetypeGroup

/** The archetypes offered under one [NuxPostActivationArchetype] group. */
typealias NuxPostActivationOption = List<Archetype>

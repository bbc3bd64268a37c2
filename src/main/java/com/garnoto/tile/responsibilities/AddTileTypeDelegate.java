/*
 * Contract for picking a product or archetype while adding a tile, then activating and adding it.
 * Callers read the archetype groups and the full or filtered product groups. They select by
 * product group or archetype, query the current selection, and clear or reset it. activateTile
 * reports its outcome through a GenericCallListener, and TileActivationListeners can be
 * registered. addTile takes the name, type, UUID and code as separate strings.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.database.SuperArchetype;
import com.garnoto.tile.listeners.TileActivationListener;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tables.ArchetypeGroup;
import com.garnoto.tile.tables.Product;
import com.garnoto.tile.tables.ProductGroup;

import java.util.List;

public interface AddTileTypeDelegate {


    List<ArchetypeGroup> getArchetypeGroups();

    String getSelectedProductName();

    String getSelectedArchetypeName();
    Product getSelectedProduct();

    Archetype getSelectedArchetype();
    List<ProductGroup> getProductGroups();

    List<ProductGroup> getFilteredProductGroups();
    boolean hasSelectedProduct();

    void clearSelection();

    void resetTypeState();

    void addActivationListener(TileActivationListener tileActivationListener);

    void setSelectedProductGroup(ProductGroup productGroup);

    void activateTile(final String uuid, final SuperArchetype superArchetype, final GenericCallListener listener);

    void addTile(String tileName, String tileType, String tileUuid, String tileCode);

    void selectArchetypeById(String archetypeName);
}

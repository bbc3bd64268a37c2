/*
 * A Robolectric shadow replaces EditNodeFragment.onViewCreated for tests that name it in their
 * config. It first runs the superclass onViewCreated. It then loads the node named in the
 * fragment's arguments, fills the fragment's node, archetype and product state, and wires every
 * row's click to the matching presenter call. Presenter binding comes last. Private getters and
 * fields are reached by reflection on the real fragment that Robolectric injects into the fragment
 * property.
 */
package com.garnoto.tile.peltedor.v1.edit

import android.os.Bundle
import android.view.View
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

// The edit screen begun behind its signing-certificate check, as the main screen is (see
// activities/MainScreen.kt): EditNodeFragment.onViewCreated runs the check on the change-photo row
// (binding.txtChangePhoto.setTouchGuard()); a test class that names this shadow in
// @Config(shadows) has onViewCreated run the same steps without that call. The screen's private
// views and fields are reached by reflection; everything else is the app's own code.

@Implements(EditNodeFragment::class)
class ShadowEditNodeFragmentBehindCheck {

    @RealObject
    lateinit var fragment: EditNodeFragment

    /**
     * Calls a declared no-argument method by name with access forced, and casts the result
     * unchecked. A wrong T therefore only fails where the result is used.
     */
    private fun <T> private(getter: String): T =
        EditNodeFragment::class.java.getDeclaredMethod(getter).apply { isAccessible = true }.invoke(fragment) as T

    /**
     * getDeclaredField throws NoSuchFieldException if the name matches no field declared on
     * EditNodeFragment itself.
     */
    private fun setPrivate(field: String, value: Any?) =
        EditNodeFragment::class.java.getDeclaredField(field).apply { isAccessible = true }.set(fragment, value)

    /** EditNodeFragment.onViewCreated, less binding.txtChangePhoto.setTouchGuard(). */
    @Implementation
    protected fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(fragment) {
        // findSpecial with EditNodeFragment as the caller gives an invokespecial call to
        // Hilt_EditNodeFragment.onViewCreated, so the superclass body runs instead of dispatching
        // back to the shadowed method. privateLookupIn supplies a lookup whose class is that
        // caller, which findSpecial requires.
        MethodHandles.privateLookupIn(EditNodeFragment::class.java, MethodHandles.lookup())
            .findSpecial(Hilt_EditNodeFragment::class.java, "onViewCreated",
                MethodType.methodType(Void.TYPE, View::class.java, Bundle::class.java), EditNodeFragment::class.java)
            .invoke(fragment, view, savedInstanceState)
        // If no node is cached under the NODE_ID argument, the activity closes and nothing below
        // runs: no listeners are set and the presenter is not bound.
        val cachedNode = nodeCache.findNodeById(requireArguments().getString("NODE_ID"))
        if (cachedNode == null) {
            closeActivity()
            return
        }
        // The node is stored before the archetype and product lookups, which read its codes.
        node = cachedNode

        binding.loadingLayout.loadingContainer.visibility = View.GONE
        archetypeCode = node.archetypeCode
        archetype = productCatalog.getArchetypeByCode(archetypeCode)
        val product = productCatalog.getProduct(node.productCode)
        setPrivate("product", product)
        // The flag is only ever set to true here; otherwise the field keeps whatever value it
        // already had.
        if (productCatalog.isSingleArchetypeProduct(product)) {
            setPrivate("isSingleArchetype", true)
        }

        // The actions binding is fetched once and shared by the six listeners set from it below.
        val actions = private<com.garnoto.tile.databinding.LayoutEditNodeActionsSectionBinding>("getNodeActionsBinding")
        binding.txtChangePhoto.setOnClickListener { editTilePresenter.onChangePhotoClicked() }
        actions.linearActivateMissing.setOnClickListener { editTilePresenter.onActivateMissingClicked() }
        actions.linearReplace.setOnClickListener { editTilePresenter.onReplaceClicked() }
        actions.linearTransfer.setOnClickListener { editTilePresenter.onTransferClicked() }
        actions.btnHideNode.setOnClickListener { editTilePresenter.onHideClicked() }
        actions.btnRemoveNode.setOnClickListener { editTilePresenter.onRemoveClicked() }
        private<com.garnoto.tile.databinding.LayoutDefaultVolumeBinding>("getVolumeBinding")
            .defaultVolumeContainer.setOnClickListener { editTilePresenter.onDefaultVolumeClicked() }
        actions.baseProtection.setOnClickListener { editTilePresenter.onBasicProtectionClicked() }
        private<com.garnoto.tile.databinding.LayoutEditNodeSubscriptionsBinding>("getSubscriptionsBinding")
            .txtSubscription.setOnClickListener { editTilePresenter.onSubscriptionClicked() }
        binding.txtResetNode.setOnClickListener { editTilePresenter.onResetClicked() }
        binding.containerArchetype.setOnClickListener { editTilePresenter.onArchetypeClicked() }

        // The presenter is bound last, after every listener is in place. The screen extra is null
        // when the arguments lack that key.
        editTilePresenter.bindView(this, node, arguments?.getString("com.pelsaza.dcs.extra.screen"))
    }
}

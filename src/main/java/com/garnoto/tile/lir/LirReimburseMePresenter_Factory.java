/*
 * Builds a LirReimburseMePresenter from five injected providers: navigator, manager, schedulers, a
 * text string and a node repository. The providers are stored at construction and resolved only
 * inside get(), which returns a new presenter every time.
 */
package com.garnoto.tile.lir;

import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class LirReimburseMePresenter_Factory implements Provider {
    public final Provider<LirNavigator> navigator;
    public final Provider<LirManager> manager;
    public final Provider<TileSchedulers> schedulers;
    public final Provider<String> text;
    public final Provider<NodeRepository> nodeRepository;

    public LirReimburseMePresenter_Factory(Provider<LirNavigator> navigator, Provider<LirManager> manager, Provider<TileSchedulers> schedulers, Provider<String> text, Provider<NodeRepository> nodeRepository) {
        this.navigator = navigator;
        this.manager = manager;
        this.schedulers = schedulers;
        this.text = text;
        this.nodeRepository = nodeRepository;
    }

    /**
     * Static factory method, equivalent to calling the constructor with the same five providers in
     * the same order.
     */
    public static LirReimburseMePresenter_Factory create(Provider<LirNavigator> navigator, Provider<LirManager> manager, Provider<TileSchedulers> schedulers, Provider<String> text, Provider<NodeRepository> nodeRepository) {
        return new LirReimburseMePresenter_Factory(navigator, manager, schedulers, text, nodeRepository);
    }

    /**
     * Returns Object because the class implements the raw Provider type, so callers must cast the
     * result to LirReimburseMePresenter.
     */
    @Override
    public Object get() {
        return new LirReimburseMePresenter(this.navigator.get(), this.manager.get(), this.schedulers.get(), this.text.get(), this.nodeRepository.get());
    }
}

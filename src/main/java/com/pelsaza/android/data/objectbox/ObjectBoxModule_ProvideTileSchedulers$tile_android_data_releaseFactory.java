/*
 * Supplies TileSchedulers to the injector by asking ObjectBoxModule to turn a TileSchedulersImpl
 * into the TileSchedulers it exposes. get() pulls a TileSchedulersImpl from its provider on each
 * call and passes it, with the stored module, to the static helper. Callers that already hold both
 * objects can call that helper directly, and it rejects a null result.
 */
package com.pelsaza.android.data.objectbox;

import com.pelsaza.utils.android.TileSchedulers;
import com.pelsaza.utils.android.TileSchedulersImpl;

import java.util.Objects;

import javax.inject.Provider;

public final class ObjectBoxModule_ProvideTileSchedulers$tile_android_data_releaseFactory implements Provider<TileSchedulers> {
  private final ObjectBoxModule module;

  private final Provider<TileSchedulersImpl> tileSchedulersImplProvider;

  public ObjectBoxModule_ProvideTileSchedulers$tile_android_data_releaseFactory(
      ObjectBoxModule module, Provider<TileSchedulersImpl> tileSchedulersImplProvider) {
    this.module = module;
    this.tileSchedulersImplProvider = tileSchedulersImplProvider;
  }

  @Override
  public TileSchedulers get() {
    ObjectBoxModule instance = module;
    return provideTileSchedulers$tile_android_data_release(instance, tileSchedulersImplProvider.get());
  }

  public static ObjectBoxModule_ProvideTileSchedulers$tile_android_data_releaseFactory create(
      ObjectBoxModule module, Provider<TileSchedulersImpl> tileSchedulersImplProvider) {
    return new ObjectBoxModule_ProvideTileSchedulers$tile_android_data_releaseFactory(module, tileSchedulersImplProvider);
  }

  /**
   * Throws NullPointerException with the given message when the module method returns null, so a
   * null never reaches an injection site.
   */
  public static TileSchedulers provideTileSchedulers$tile_android_data_release(ObjectBoxModule instance,
      TileSchedulersImpl tileSchedulersImpl) {
    return Objects.requireNonNull(instance.provideTileSchedulers$tile_android_data_release(tileSchedulersImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}

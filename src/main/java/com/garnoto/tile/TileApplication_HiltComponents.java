package com.garnoto.tile;

import com.garnoto.tile.di.BaseTileApplicationComponent;
import com.garnoto.tile.fragments.BaseFragment_GeneratedInjector;
import com.garnoto.tile.fragments.TileArchetypeListFragment_GeneratedInjector;
import com.garnoto.tile.lir.LirActivity_GeneratedInjector;
import com.garnoto.tile.lir.basic.BasicProtectLegalFragment_GeneratedInjector;
import com.garnoto.tile.lir.basic.LirBasicReimburseMeFragment_GeneratedInjector;
import com.garnoto.tile.locationhistory.v2.view.HistoryActivity_GeneratedInjector;
import com.garnoto.tile.locationhistory.v2.view.HistoryMapFragment_GeneratedInjector;
import com.garnoto.tile.nux.intro.IntroNuxFragment_GeneratedInjector;
import com.garnoto.tile.nux.intro.NuxIntroActivity_GeneratedInjector;
import com.garnoto.tile.nux.login.NuxLogInActivity_GeneratedInjector;
import com.garnoto.tile.nux.login.NuxLogInEnterCredsFragment_GeneratedInjector;
import com.garnoto.tile.nux.login.NuxLogInForgotPasswordFragment_GeneratedInjector;
import com.garnoto.tile.nux.signup.NuxSignUpActivity_GeneratedInjector;
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment_GeneratedInjector;
import com.garnoto.tile.peltedor.PelteDorActivity_GeneratedInjector;
import com.garnoto.tile.peltedor.v1.edit.CustomTileSongFragment_GeneratedInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component types of the application's Hilt graph. Each one lists the entry points that its
 * generated implementation in DaggerTileApplication_HiltComponents_SingletonC serves: the
 * singleton component injects the application and builds activity-retained components, which
 * build activity components. An entry point joins a list when its implementation does.
 */
public final class TileApplication_HiltComponents {
  private TileApplication_HiltComponents() {
  }

  public abstract static class SingletonC implements TileApplication_GeneratedInjector,
      BaseTileApplicationComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  public abstract static class ActivityC implements HistoryActivity_GeneratedInjector,
      LirActivity_GeneratedInjector,
      NuxIntroActivity_GeneratedInjector,
      NuxLogInActivity_GeneratedInjector,
      NuxSignUpActivity_GeneratedInjector,
      PelteDorActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      BasicProtectLegalFragment_GeneratedInjector,
      CustomTileSongFragment_GeneratedInjector,
      HistoryMapFragment_GeneratedInjector,
      LirBasicReimburseMeFragment_GeneratedInjector,
      IntroNuxFragment_GeneratedInjector,
      NuxLogInEnterCredsFragment_GeneratedInjector,
      NuxLogInForgotPasswordFragment_GeneratedInjector,
      NuxSignUpEnterCredsFragment_GeneratedInjector,
      TileArchetypeListFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
  }

  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }
}

/*
 * Abstract view model that joins RxViewModel with ITile2dFindVM and requires a timestamped pose
 * update.
 */
package com.pelsaza.android.ar

import com.google.ar.core.Pose
import com.pelsaza.android.ar.viewmodel.ITile2dFindVM
import com.pelsaza.core.RxViewModel

abstract class LocateViewModel : RxViewModel(), ITile2dFindVM {

    abstract fun updatePose(now: Long, pose: Pose)

}

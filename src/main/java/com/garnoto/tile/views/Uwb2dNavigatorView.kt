/*
 * A custom FrameLayout that turns two caller-set inputs, directionOffset and distance, into
 * animations of a bubble image, an orbit view and a second "ghost" copy of the bubble. The caller
 * writes those fields and then calls updateDirectionState. It picks an align or misalign animation
 * of the orbit angle and bubble scale, and chains into updateDistanceState, which fades the ghost
 * in, grows and moves it, then plays a fill on an external transition view, or runs that in
 * reverse. Two integer fields, directionState and animationState, coordinate the two flows: each
 * animator's listener writes them on start, cancel and end. One currentAnimator slot lets a new
 * request cancel the running animation. The listener hears direction changes and animation starts
 * with their durations, and the direction and transition views are found lazily by id from the
 * root view.
 */
package com.garnoto.tile.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import com.garnoto.tile.R
import com.pelsaza.utils.R.styleable
import kotlin.math.abs

/**
 * View for 2 dimensional UWB navigation.
 */
class Uwb2dNavigatorView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Main bubble from the inflated layout: shown while aligned, its scale is driven by
     * createScaleAnimator, and it is hidden while the ghost transition runs.
     */
    private val bubbleImageView : BubbleImageView
    /**
     * Orbit whose angle is driven by createAngleAnimator and whose solidTypeColor switches between
     * primaryColor and transparent; it also hosts the ghost bubble added in init.
     */
    private val orbitView : OrbitView
    /**
     * Ghost copy built in init; its alpha, scale and translationY are the targets of the alpha,
     * ghost-scale and translation animators.
     */
    private val transitionBubbleView : BubbleImageView
    /**
     * A distance whose absolute value is at or below this counts as close and starts the ghost
     * flow in updateDistanceState.
     */
    var distanceThreshold = 5f
    /**
     * Leaving needs abs(distance) at or above this, so values between the two thresholds (e.g. 6
     * with 5 and 7) change nothing and the current state holds.
     */
    var distanceExitThreshold = 7f
    // -1 cancelled, 0 hidden, 1 hiding, 2 visible, 3 showing.
    private var directionState = 0
    // -1 cancelled, 0 none, 1 ghost expand, 2 ghost hide, 3 ghost show, 4 transition, 5 transition filled.
    private var animationState = 0
    /**
     * Single slot for the running animation, which cancelAnimation cancels; most animators store
     * themselves here on start and clear it on end.
     */
    private var currentAnimator: Animator? = null
    /**
     * Offsets whose absolute value is at most this count as aligned, e.g. -15 with 20 is aligned
     * and 25 is not.
     */
    var directionThreshold = 20
    /**
     * The setter pushes the color to the orbit and to the main bubble's inner border, so both
     * views must exist before it is first assigned.
     */
    @get:ColorInt
    var primaryColor: Int = 0
        set(@ColorInt color) {
            field = color

            orbitView.solidTypeColor = color
            bubbleImageView.innerBorderColor = color
        }
    /** The current distance from the beacon.  */
    var distance = 0f
    /** The current direction offset.  */
    var directionOffset = 0f
    /**
     * Receives direction changes and animation start notices; it may be null, and every call site
     * uses a safe call.
     */
    private var listener: OnNavigatorUpdateListener? = null
    /**
     * 0 until the first update; afterwards 1 aligned, 2 negative offset, 3 positive offset, as
     * chosen in updateDirectionState.
     */
    private var lastKnownDirection = 0

    /**
     * Notifies only on a real change, so repeated updates with the same direction produce one
     * callback.
     */
    private fun setLastKnownDirection(direction: Int) {
        if (lastKnownDirection == direction) {
            return
        }

        lastKnownDirection = direction
        listener?.onDirectionChanged(direction)
    }

    /**
     * Resource ids read from attributes; 0 means no view was configured.
     */
    @IdRes private var directionViewId = 0
    @IdRes private var transitionViewId = 0
    /**
     * Resolved on first read through rootView and cached; if the lookup finds nothing the field
     * stays null and the lookup is retried on the next read.
     */
    var directionView: View? = null
        get() {
            if (field == null && directionViewId != 0) {
                field = rootView.findViewById(directionViewId)
            }

            return field
        }
    /**
     * Same lazy lookup as directionView; when it is null, the distance flow skips the fill and
     * reverse steps.
     */
    var transitionView: TransitionView? = null
        get() {
            if (field == null && transitionViewId != 0) {
                field = rootView.findViewById(transitionViewId)
            }

            return field
        }

    fun setOnNavigatorUpdateListener(navigatorUpdateListener: OnNavigatorUpdateListener?) {
        listener = navigatorUpdateListener
    }

    /**
     * Cancelling makes the listener set its state to -1 in onAnimationCancel. Android then calls
     * onAnimationEnd, which sees -1 and skips its follow-up work.
     */
    fun cancelAnimation() {
        currentAnimator?.cancel()
        currentAnimator = null
    }

    /**
     * Updates how the UI aligns itself to the user as they rotate their device.
     */
    fun updateDirectionState() {
        // Uses the absolute offset, so both sides of the beacon share one threshold.
        val isUserAlignedWithBeacon = abs(directionOffset) <= directionThreshold

        if (isUserAlignedWithBeacon) {
            setLastKnownDirection(1)

            // While the ghost is showing or transitioning (animationState 3, 4 or 5), the distance
            // flow owns the views, so no direction animation starts here.
            if (animationState != 3 && animationState != 4 && animationState != 5) {
                // A hide in progress (1) is cancelled so the show can start from the current
                // angle. Already visible or showing (2, 3) only refreshes distance. States 0 and
                // -1 fall through and start the show.
                when (directionState) {
                    1 -> cancelAnimation()
                    2, 3 -> {
                        updateDistanceState()
                        return
                    }
                }

                // Tween the existing angle to 0; from 0 it runs the full range.
                val totalAngle = 359f
                // Example: angle 180 gives duration 250 and start scale 0.5, animating 180→0 and
                // 0.5→1. Angle 0 becomes 359 with 500 ms and start scale 0.
                val angle = if (orbitView.angle == 0f) totalAngle else orbitView.angle
                val duration = if (orbitView.angle == 0f) 500L else (500L * angle / 360f).toLong()
                val scale = 1f - duration.toFloat() / 500L

                // Returns null when the angle is already 0, in which case only the scale animator
                // is played.
                val orbitAnimator = createAngleAnimator(angle, 0f)
                val scaleAnimator = createScaleAnimator(scale, 1f)
                val animatorSet: MutableSet<Animator> = HashSet()
                animatorSet.add(scaleAnimator)
                if (orbitAnimator != null) {
                    animatorSet.add(orbitAnimator)
                }

                val animator = AnimatorSet()
                animator.playTogether(animatorSet)
                // The set's duration overrides that of each child animator.
                animator.duration = duration
                animator.addListener(object : AnimatorListenerAdapter() {
                    // States are written on start rather than on construction, so a cancel before
                    // start leaves them untouched.
                    override fun onAnimationStart(animation: Animator) {
                        currentAnimator = animation
                        directionState = 3
                        orbitView.solidTypeColor = primaryColor
                        bubbleImageView.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        currentAnimator = null
                        if (directionState == -1) {
                            // The animation was cancelled.
                            return
                        }

                        // Marks the bubble fully visible before the pulsing beacon effect starts.
                        directionState = 2

                        startBeaconEffect()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        directionState = -1
                    }
                })
                animator.start()
            } else {
                // During the ghost flow the aligned look is applied at once, without animation,
                // and updateDistanceState decides what happens next.
                directionState = 2

                // Reset UI as if it hasn't been changed
                orbitView.solidTypeColor = primaryColor
                bubbleImageView.scaleX = 1f
                bubbleImageView.scaleY = 1f
                bubbleImageView.alpha = 1f

                updateDistanceState()
            }
        } else {
            // A negative offset reports 2; zero cannot reach here because it is within the
            // threshold.
            setLastKnownDirection(if (directionOffset < 0f) 2 else 3)

            if (animationState != 3 && animationState != 4 && animationState != 5) {
                when (directionState) {
                    0 -> {
                        // Already hidden: restores the direction view's scale; with directionState
                        // 0 this also hides the bubble and clears the orbit color, then distance
                        // is re-evaluated.
                        resetViews(false, true)

                        updateDistanceState()
                    }
                    // A hide is already running, so nothing restarts it.
                    1 -> {
                        // Already hiding.
                    }
                    else -> {
                        // A running show is cancelled so the hide starts from its current angle;
                        // states 2 and -1 start the hide directly.
                        if (directionState == 3) {
                            cancelAnimation()
                        }

                        // Run the circle on to 360 degrees while shrinking the bubble to 0.
                        val totalAngle = 360f
                        // Example: angle 90 gives duration 375 and start scale 0.75, animating
                        // 90→360 and 0.75→0. Angle 0 gives 500 ms and scale 1.
                        val angle = orbitView.angle
                        val duration = if (angle == 0f) 500L else ((totalAngle - angle) * 500L / 360f).toLong()
                        val scale = duration.toFloat() / 500L

                        val orbitAnimator = createAngleAnimator(angle, totalAngle)
                        val scaleAnimator = createScaleAnimator(scale, 0f)
                        val animatorSet: MutableSet<Animator> = HashSet()
                        animatorSet.add(scaleAnimator)
                        if (orbitAnimator != null) {
                            animatorSet.add(orbitAnimator)
                        }

                        val animator = AnimatorSet()
                        animator.playTogether(animatorSet)
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                currentAnimator = animation
                                bubbleImageView.visibility = View.VISIBLE
                                directionState = 1

                                orbitView.solidTypeColor = primaryColor

                                // The beacon pulse stops and the ghost is hidden as soon as the
                                // hide begins.
                                bubbleImageView.stopBeaconEffect()
                                transitionBubbleView.visibility = View.GONE
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                currentAnimator = null
                                if (directionState == -1) {
                                    // The animation was cancelled.
                                    return
                                }

                                // With directionState 0, resetViews(true, true) hides both
                                // bubbles, clears the orbit color and restores the direction
                                // view's scale.
                                directionState = 0

                                // Reset the view.
                                transitionBubbleView.visibility = View.GONE
                                resetViews(true, true)
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                directionState = -1
                            }
                        })
                        animator.duration = duration
                        animator.start()
                    }
                }
            } else {
                // During the ghost flow the view snaps to hidden; resetViews(false, false) only
                // hides the main bubble and clears the orbit color, leaving the ghost and the
                // direction view as they are.
                directionState = 0

                resetViews(false, false)

                updateDistanceState()
            }
        }
    }

    /**
     * Updates how the UI adjusts itself to fit the user's distance from the beacon.
     */
    fun updateDistanceState() {
        // Uses the absolute distance, so a negative reading is treated by its magnitude.
        val isCloseToBeacon = abs(distance) <= distanceThreshold

        // The user is close to the beacon.
        if (isCloseToBeacon) {
            // A ghost expand or hide (1, 2) is cancelled so the approach can take over. Showing,
            // transitioning or filled (3, 4, 5) already moves toward the beacon, so nothing
            // happens.
            when(animationState) {
                1,
                2 -> cancelAnimation()
                3,
                4,
                5 -> return
            }

            // If the bubble is hidden the ghost first fades in and then transitions; otherwise the
            // transition starts right away.
            if (directionState == 0) {
                // Start from the current opacity if the bubble is already partially visible.
                val alpha = if (transitionBubbleView.alpha < 1f) transitionBubbleView.alpha else 0f
                // The duration can either be 200 or something proportionally faster than 200.
                val duration = if (alpha > 0F) (200L * (1f - alpha) / 1.0f).toLong() else 200L
                // This animator is used on its own, so it gets an explicit duration instead of one
                // from an AnimatorSet.
                val alphaAnimator = createAlphaAnimator(alpha, 1f)
                alphaAnimator.duration = duration
                alphaAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        transitionBubbleView.visibility = View.VISIBLE
                        animationState = 3
                    }

                    // After a cancel (-1) the views are reset. Only while still in state 3 does
                    // the transition follow, so a state changed elsewhere stops the chain.
                    override fun onAnimationEnd(animation: Animator) {
                        currentAnimator = null
                        if (animationState == -1) {
                            resetViews(true, true)
                        } else if (animationState == 3) {
                            startTransitionAnimation()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        animationState = -1
                    }
                })
                // Stored before start so that a cancel issued immediately can reach it.
                currentAnimator = alphaAnimator
                alphaAnimator.start()
            } else {
                startTransitionAnimation()
            }
        }
        // The user is no longer close to the beacon.
        else if (abs(distance) >= distanceExitThreshold) {
            // No ghost, or it is already returning (0, 1, 2), so there is nothing to reverse.
            when(animationState) {
                0,
                1,
                2 -> {
                    // Do nothing
                }
                // The fade-in is cancelled and the ghost fades out from its current opacity.
                3 -> {
                    cancelAnimation()

                    // Hide the ghost bubble.
                    hideTransitionBubbleView()
                }
                else -> {
                    // Only the transition AnimatorSet (4) is cancellable here; in 5 the fill
                    // belongs to the transition view. State -1 also reaches this branch.
                    if (animationState == 4) {
                        cancelAnimation()
                    }

                    val transitionView = transitionView
                    if (transitionView != null) {
                        // Reports state 1 with 500 ms before the transition view is reversed.
                        listener?.onStateAnimated(1, 500L)

                        // This local TransitionView callback shadows the navigator listener field
                        // within this block; it chains into the ghost expand.
                        val listener =
                            object : TransitionView.OnAnimationEndListener {
                                override fun onTransitionEnd() {
                                    startGhostExpandAnimation()
                                }
                            }

                        // Chooses by the transition view's own state: 0 means it never played, so
                        // the callback runs at once; for 3 nothing is done; any other value plays
                        // the reverse with the callback.
                        when (transitionView.animationState) {
                            0 -> {
                                // The transition view hasn't played yet, so we can just
                                // run the callback immediately.
                                listener.onTransitionEnd()
                            }
                            3 -> {
                                // Do nothing.
                            }
                            else -> transitionView.startReverseAnimation(listener)
                        }
                    } else {
                        // Without a transition view the ghost expands back immediately.
                        startGhostExpandAnimation()
                    }
                }
            }
        }
    }

    /**
     * Scales the main bubble evenly on both axes; no duration is set, so the caller's AnimatorSet
     * supplies it.
     */
    fun createScaleAnimator(from: Float, to: Float): ValueAnimator {
        val constantAnimator = ValueAnimator.ofFloat(from, to)
        constantAnimator.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            bubbleImageView.scaleX = scale
            bubbleImageView.scaleY = scale
        }
        return constantAnimator
    }

    /**
     * Moves the ghost vertically; positive values shift it down.
     */
    fun createTranslationAnimator(from: Float, to: Float): ValueAnimator {
        val constantTransitionAnimator = ValueAnimator.ofFloat(from, to)
        constantTransitionAnimator.addUpdateListener { animation ->
            transitionBubbleView.translationY = animation.animatedValue as Float
        }
        return constantTransitionAnimator
    }

    /**
     * Returns null when from equals to, so every caller must null-check before adding it to a set,
     * e.g. when the orbit already sits at 359 in startTransitionAnimation.
     */
    fun createAngleAnimator(from: Float, to: Float): ValueAnimator? {
        if (from == to) {
            return null
        }

        val constantRotationAnimator = ValueAnimator.ofFloat(from, to)
        constantRotationAnimator.addUpdateListener { animation ->
            orbitView.angle = animation.animatedValue as Float
        }
        return constantRotationAnimator
    }

    /**
     * Scales the ghost evenly on both axes; the duration comes from the caller.
     */
    fun createGhostScaleAnimator(from: Float, to: Float): ValueAnimator {
        val constantGhostAnimator = ValueAnimator.ofFloat(from, to)
        constantGhostAnimator.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            transitionBubbleView.scaleX = scale
            transitionBubbleView.scaleY = scale
        }
        return constantGhostAnimator
    }

    /**
     * Fades the ghost; its callers set the duration themselves because it runs on its own.
     */
    fun createAlphaAnimator(from: Float, to: Float): ValueAnimator {
        val alphaAnimator = ValueAnimator.ofFloat(from, to)
        alphaAnimator.addUpdateListener { animation ->
            transitionBubbleView.alpha = animation.animatedValue as Float
        }
        return alphaAnimator
    }

    /**
     * isDistance resets the ghost to scale 0, no offset and GONE; isDirectDistanceJump restores
     * the direction view to scale 1. The main bubble then always follows directionState: 0 hides
     * it and clears the orbit color, while any other value, including -1, shows it and restarts
     * the beacon.
     */
    fun resetViews(isDistance: Boolean, isDirectDistanceJump: Boolean) {
        if (isDistance) {
            transitionBubbleView.scaleX = 0f
            transitionBubbleView.scaleY = 0f
            transitionBubbleView.translationY = 0f
            transitionBubbleView.visibility = View.GONE
        }
        if (isDirectDistanceJump) {
            directionView?.scaleX = 1f
            directionView?.scaleY = 1f
        }

        if (directionState == 0) {
            bubbleImageView.visibility = View.GONE
            orbitView.solidTypeColor = Color.TRANSPARENT
        }
        else {
            bubbleImageView.visibility = View.VISIBLE
            startBeaconEffect()
        }
    }

    /**
     * The border colors are set before the effect parameters are built; the values are passed to
     * BubbleImageView as they are.
     */
    fun startBeaconEffect() {
        // Make sure the borders are set properly to draw a beacon effect.
        bubbleImageView.outerBorderColor = primaryColor
        bubbleImageView.borderFillColor = Color.BLACK

        val builder = BubbleImageView.BeaconEffectBuilder()
        builder.duration = 1000L
        builder.startValue = -1
        builder.endValue = 500L

        bubbleImageView.startBeaconEffect(builder)
    }

    /**
     * The "ghost" bubble scales and moves back to its resting place while the orbit
     * returns to 0 degrees.
     */
    fun startGhostExpandAnimation() {
        // This works out to 500 * h / (2 * h) = 250 ms for any height h, the measured one or,
        // before layout, the layout height.
        // Get the size of the bubble view.
        val bubbleViewSize = if (transitionBubbleView.height == 0) transitionBubbleView.layoutParams.height else transitionBubbleView.height
        val visualBubbleSize = (2 * bubbleViewSize).toFloat()
        val fraction = 500f * bubbleViewSize / visualBubbleSize
        val duration = fraction.toLong()
        val totalAngle = 359f
        // An angle of 0 is treated as 359, so the orbit sweeps a full turn back to 0 instead of
        // staying still.
        val angle = if (orbitView.angle == 0f) totalAngle else orbitView.angle

        // The ghost returns from whatever scale and offset it has reached, so an interrupted
        // transition reverses smoothly.
        val constantGhostAnimator = createGhostScaleAnimator(
            transitionBubbleView.scaleX, 1f)
        val constantTransitionAnimator = createTranslationAnimator(
            transitionBubbleView.translationY, 0f)
        val constantRotationAnimator = createAngleAnimator(angle, 0f)

        val animatorSet: MutableSet<Animator> = HashSet()
        animatorSet.add(constantGhostAnimator)
        animatorSet.add(constantTransitionAnimator)
        if (constantRotationAnimator != null) {
            animatorSet.add(constantRotationAnimator)
        }

        val animator = AnimatorSet()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                currentAnimator = animation
                animationState = 1
            }

            override fun onAnimationEnd(animation: Animator) {
                // The slot is cleared only if this animator still owns it, so a newer animator
                // stored there is kept.
                if (currentAnimator === animation) currentAnimator = null
                if (animationState == -1) {
                    // The animation was cancelled.
                    return
                }
                // If the direction is hidden the ghost fades out; otherwise the state returns to 0
                // and resetViews shows the main bubble again.
                if (directionState == 0) {
                    hideTransitionBubbleView()
                } else {
                    animationState = 0

                    resetViews(true, true)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                animationState = -1
            }
        })
        animator.playTogether(animatorSet)
        animator.duration = duration

        // Notify the listener
        listener?.onStateAnimated(0, duration)

        // Start the animator.
        animator.start()
    }

    /**
     * The "ghost" bubble grows and moves while the orbit runs to 359 degrees.
     *
     * When it ends, the transition view plays its fill animation.
     */
    fun startTransitionAnimation() {
        // The beacon pulse stops because the main bubble is hidden when the transition starts.
        bubbleImageView.stopBeaconEffect()

        // Falls back to the layout height before layout. Example: height 120 moves the ghost from
        // 0 to 60 while it doubles in scale.
        val sizeToCoverBubble = if (bubbleImageView.height == 0) bubbleImageView.layoutParams.height else bubbleImageView.height

        val constantGhostAnimator = createGhostScaleAnimator(1f, 2f)
        val constantTransitionAnimator = createTranslationAnimator(
            0f, sizeToCoverBubble.toFloat() / 2f)
        // The orbit runs from its current angle to 359; if it is already at 359 only the ghost
        // animators play.
        val constantRotationAnimator = createAngleAnimator(orbitView.angle, 359f)

        val animatorSet: MutableSet<Animator> = HashSet()
        animatorSet.add(constantGhostAnimator)
        animatorSet.add(constantTransitionAnimator)
        if (constantRotationAnimator != null) {
            animatorSet.add(constantRotationAnimator)
        }

        val animator = AnimatorSet()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                currentAnimator = animation
                animationState = 4
                // The main bubble hides and the ghost is shown fully opaque, since a fade-in may
                // have been cut short.
                bubbleImageView.visibility = View.GONE

                transitionBubbleView.visibility = View.VISIBLE
                transitionBubbleView.alpha = 1f
            }

            override fun onAnimationEnd(animation: Animator) {
                currentAnimator = null
                if (animationState == -1) {
                    // The animation was cancelled.
                    return
                }
                // State 5 is set before the transition view is checked, so without one the
                // navigator stays in 5 until the distance flow reverses it.
                animationState = 5

                val transitionView = transitionView ?: return
                // Fill the view.
                val width = if (bubbleImageView.width == 0) bubbleImageView.layoutParams.width else bubbleImageView.width
                transitionView.startSize = width
                transitionView.endSize = -1
                transitionView.fillColor = primaryColor
                transitionView.offsetY = -width.toFloat()
                transitionView.duration = 500L

                // Notify the listener that the fill animation starts
                listener?.onTransitionAnimated(1, 500L)
                transitionView.startFillAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
                animationState = -1
            }
        })
        animator.playTogether(animatorSet)
        val duration = 500L
        animator.duration = duration

        // The listener gets 0 at the start of this 500 ms animation and 1 when the fill starts.
        listener?.onTransitionAnimated(0, duration)
        animator.start()
    }

    /**
     * Fades out the "ghost" bubble and resets the views.
     */
    fun hideTransitionBubbleView() {
        // Don't allow anything to layer above alpha one.
        val alpha = if (transitionBubbleView.alpha < 1f) transitionBubbleView.alpha else 1f
        val fraction = 200L * alpha / 1.0f
        // The duration is proportional to the current opacity.
        val duration = fraction.toLong()
        val alphaAnimator = createAlphaAnimator(alpha, 0f)
        alphaAnimator.duration = duration
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                transitionBubbleView.visibility = View.VISIBLE
                animationState = 2
            }

            override fun onAnimationEnd(animation: Animator) {
                currentAnimator = null
                if (animationState == -1) {
                    // The animation was cancelled.
                    return
                }
                // Reset the state.
                animationState = 0

                // Reset the view.
                resetViews(true, true)
            }

            override fun onAnimationCancel(animation: Animator) {
                animationState = -1
            }
        })
        // Stored before start, like the fade-in, so cancelAnimation can reach it right away.
        currentAnimator = alphaAnimator
        alphaAnimator.start()
    }

    fun setBubbleViewSize(size: Int) {
        // Rejects every negative value except WRAP_CONTENT, so MATCH_PARENT (-1) throws.
        if (size != LayoutParams.WRAP_CONTENT && size < 0) {
            throw IllegalArgumentException("size must be LayoutParams.WRAP_CONTENT or positive")
        }

        // Both bubbles get the same square size; reassigning layoutParams requests a new layout.
        val bubbleImageParams = bubbleImageView.layoutParams
        bubbleImageParams.width = size
        bubbleImageParams.height = size
        bubbleImageView.layoutParams = bubbleImageParams

        val transitionParams = transitionBubbleView.layoutParams
        transitionParams.width = size
        transitionParams.height = size
        transitionBubbleView.layoutParams = transitionParams
    }

    /**
     * Both bubbles share the drawable, so the ghost stays identical to the main bubble.
     */
    fun setImageDrawable(image: Drawable?) {
        bubbleImageView.imageDrawable = image
        transitionBubbleView.imageDrawable = image
    }

    /**
     * Callbacks for the animations and direction changes of this view.
     */
    interface OnNavigatorUpdateListener {
        /**
         * State 0 is sent when the ghost expand starts, with its duration; state 1 is sent with
         * 500 ms before the transition view reverses.
         */
        fun onStateAnimated(state: Int, duration: Long)

        /**
         * State 0 is sent when the transition starts and state 1 when the fill starts, both with
         * 500 ms.
         */
        fun onTransitionAnimated(state: Int, duration: Long)

        /**
         * 1 aligned, 2 negative offset, 3 positive offset; called only when the value changes.
         */
        fun onDirectionChanged(direction: Int)
    }

    /**
     * Property initializers run first, then this block. The bubble and orbit must be assigned
     * before primaryColor is set, and the ghost is built last so it copies the size, image and
     * fill color read from the attributes.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_uwb_2d_navigator, this, true)

        // This local shadows the field and is assigned to it only at the end of the block.
        val transitionBubbleView: BubbleImageView
        // The non-null assertions throw if the inflated layout lacks these ids.
        this.bubbleImageView = findViewById<BubbleImageView>(R.id.bubbleImageView)!!
        this.orbitView = findViewById<OrbitView>(R.id.orbitView)!!
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.Uwb2dNavigatorView
            )
            // Update the image if it is specified.
            if (ta.hasValue(R.styleable.Uwb2dNavigatorView_navImage)) {
                bubbleImageView.imageDrawable = ta.getDrawable(R.styleable.Uwb2dNavigatorView_navImage)
            }

            // Assign the size if it was specified.
            if (ta.hasValue(R.styleable.Uwb2dNavigatorView_navBubbleSize)) {
                // Find out whether the value is a dimension or an integer value.
                var width: Int
                // Dimension values are converted to pixels; any other type is read as a plain int,
                // e.g. -2 for WRAP_CONTENT.
                width = if (ta.getType(R.styleable.Uwb2dNavigatorView_navBubbleSize)
                    == TypedValue.TYPE_DIMENSION
                ) {
                    ta.getDimensionPixelSize(
                        R.styleable.Uwb2dNavigatorView_navBubbleSize,
                        LayoutParams.WRAP_CONTENT
                    )
                } else {
                    ta.getInt(
                        R.styleable.Uwb2dNavigatorView_navBubbleSize,
                        LayoutParams.WRAP_CONTENT
                    )
                }

                // Set the width.
                val params = bubbleImageView.layoutParams
                params.width = width
                // Set the height to be the same.
                params.height = width
                bubbleImageView.layoutParams = params
            }

            // Assign the identifier of the directional view.
            if (ta.hasValue(R.styleable.Uwb2dNavigatorView_navDirectionView)) {
                // 0 is the fallback, which the lazy getter treats as no view.
                directionViewId = ta.getResourceId(
                    R.styleable.Uwb2dNavigatorView_navDirectionView, 0)
            }

            // Assign the identifier of the transition view.
            if (ta.hasValue(R.styleable.Uwb2dNavigatorView_navTransitionView)) {
                transitionViewId = ta.getResourceId(
                    R.styleable.Uwb2dNavigatorView_navTransitionView, 0)
            }

            // Assign the primary color.
            primaryColor = ta.getColor(R.styleable.Uwb2dNavigatorView_navPrimaryColor, 0)
            // Assign the fill color of the image.
            bubbleImageView.imageFillColor = ta.getColor(R.styleable.Uwb2dNavigatorView_navBubbleFillColor, 0)
            ta.recycle()
        }

        // Create a second bubble view that represents a "ghost" bubble used by the
        // distance animations.
        val view = bubbleImageView
        // The ghost uses the bubble's layout width and height as they stand after the size
        // attribute, centered horizontally.
        val bubbleSize = view.layoutParams.width
        transitionBubbleView = BubbleImageView(getContext(), null)
        transitionBubbleView.setLayoutParams(
            FrameLayout.LayoutParams(
                bubbleSize, view.layoutParams.height, Gravity.CENTER_HORIZONTAL
            )
        )
        transitionBubbleView.effect = view.effect
        transitionBubbleView.innerBorderColor = view.innerBorderColor
        transitionBubbleView.innerBorderWidth = view.innerBorderWidth
        // Unlike the main bubble, the ghost's outer border and border fill are transparent.
        transitionBubbleView.outerBorderColor = Color.TRANSPARENT
        transitionBubbleView.outerBorderWidth = view.outerBorderWidth
        transitionBubbleView.imageFillColor = view.imageFillColor
        transitionBubbleView.borderFillColor = Color.TRANSPARENT
        transitionBubbleView.borderDistance = view.borderDistance
        transitionBubbleView.showArrow = view.showArrow
        transitionBubbleView.rotation = view.rotation
        // Assign the same image.
        transitionBubbleView.imageDrawable = view.imageDrawable
        // The ghost bubble starts hidden.
        transitionBubbleView.visibility = View.GONE
        // Add the transition bubble view to the orbit view.
        orbitView.addView(transitionBubbleView)
        this.transitionBubbleView = transitionBubbleView
    }
}

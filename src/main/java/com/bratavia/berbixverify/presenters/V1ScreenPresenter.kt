package com.bratavia.berbixverify.presenters

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import app.capture.ViewClickHandler
import app.ui.radio.NotificationActionCallback
import app.ui.radio.RadioGroupTintClickListener
import com.bratavia.berbixverify.activities.BrataviaActivity
import com.bratavia.berbixverify.bitmap.BrataviaBitmapUtil
import com.bratavia.berbixverify.adapters.BrataviaActionAdapter
import com.bratavia.berbixverify.datatypes.Action
import com.bratavia.berbixverify.datatypes.AlertComponent
import com.bratavia.berbixverify.datatypes.AlertStyle
import com.bratavia.berbixverify.datatypes.Alignment
import com.bratavia.berbixverify.datatypes.BrataviaComponentType
import com.bratavia.berbixverify.datatypes.BreadcrumbComponent
import com.bratavia.berbixverify.datatypes.BreadcrumbState
import com.bratavia.berbixverify.datatypes.ButtonComponent
import com.bratavia.berbixverify.datatypes.CapturedPhotos
import com.bratavia.berbixverify.datatypes.Component
import com.bratavia.berbixverify.datatypes.ComponentScreenPadding
import com.bratavia.berbixverify.datatypes.DirectiveResponse
import com.bratavia.berbixverify.datatypes.DropdownComponent
import com.bratavia.berbixverify.datatypes.IconButtonComponent
import com.bratavia.berbixverify.datatypes.IconComponent
import com.bratavia.berbixverify.datatypes.ImageComponent
import com.bratavia.berbixverify.datatypes.OptionalAlertcomponent
import com.bratavia.berbixverify.datatypes.Output
import com.bratavia.berbixverify.datatypes.OutputConstraint
import com.bratavia.berbixverify.datatypes.RadioButtonComponent
import com.bratavia.berbixverify.datatypes.RowComponent
import com.bratavia.berbixverify.datatypes.Screen
import com.bratavia.berbixverify.datatypes.SpacerComponent
import com.bratavia.berbixverify.datatypes.SpacerStyle
import com.bratavia.berbixverify.datatypes.StringArrayOutput
import com.bratavia.berbixverify.datatypes.StringOutput
import com.bratavia.berbixverify.datatypes.TextComponent
import com.bratavia.berbixverify.datatypes.TextFieldComponent
import com.bratavia.berbixverify.datatypes.TextStyle
import com.bratavia.berbixverify.managers.BrataviaV1ActionHandler
import com.bratavia.berbixverify.managers.V1Manager
import com.bratavia.berbixverify.util.ColorUtil
import com.bratavia.berbixverify.util.IconUtil
import com.bratavia.berbixverify.util.TextUtil
import com.bratavia.berbixverify.views.BreadcrumbItemView
import com.bratavia.berbixverify.views.BreadcrumbsView
import com.bratavia.berbixverify.views.ButtonView
import com.bratavia.berbixverify.views.IconButtonView
import com.bratavia.berbixverify.views.MultiSpinner
import com.bratavia.berbixverify.views.TextFieldView
import com.garnoto.tile.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Builds native views for one server-described screen and records the input views whose values are
 * validated and sent with each action. The activity must already show the layout holding the v1
 * views, since the layouts are looked up once at construction.
 */
internal class V1ScreenPresenter(val activity: BrataviaActivity, private val actionHandler: BrataviaV1ActionHandler, val manager: V1Manager?) {

  var screen: Screen? = null
  private var directiveResponse: DirectiveResponse? = null
  var fieldViews: LinkedHashMap<String, Any?>? = null
  private var hasTappableTarget = false
  private val radioGroups = LinkedHashMap<String, RadioGroup>()
  val radioComponents = LinkedHashMap<String, ArrayList<RadioButtonComponent>>()

  private val contentLayout: LinearLayoutCompat = activity.findViewById(R.id.v1_layout)
  private val scrollLayout: ScrollView = activity.findViewById(R.id.v1_scroll_layout)
  private val headerLayout: ConstraintLayout = activity.findViewById(R.id.v1_header)
  private val footerLayout: ConstraintLayout = activity.findViewById(R.id.v1_footer)
  private val fragmentContainer: FrameLayout = activity.findViewById(R.id.fragmentContainer)

  init {
    resetLayoutVisibility()
  }

  var capturedPhotos: CapturedPhotos? = null

  // Above this font scale, row components are stacked vertically instead of horizontally
  private val fontScaleThreshold = 1.2

  /**
   * State from the previous screen is cleared before any component is built, because building
   * writes into these maps. A fresh fieldViews map means fields from an earlier screen are never
   * validated or submitted again.
   */
  fun presentScreen(screen: Screen?, directiveResponse: DirectiveResponse?) {
    this.directiveResponse = directiveResponse
    fieldViews = LinkedHashMap()
    hasTappableTarget = false
    radioGroups.clear()
    radioComponents.clear()
    resetLayoutVisibility()
    contentLayout.removeAllViews()

    this.screen = screen
    screen?.components?.forEach { component ->
      presentComponent(component, contentLayout)
    }
    // The content layout gets a click listener only when at least one text field was added.
    if (hasTappableTarget) {
      contentLayout.setOnClickListener(NotificationActionCallback(0))
    }
  }

  private fun resetLayoutVisibility() {
    contentLayout.visibility = View.VISIBLE
    scrollLayout.visibility = View.VISIBLE
    headerLayout.visibility = View.VISIBLE
    footerLayout.visibility = View.VISIBLE
    fragmentContainer.visibility = View.GONE
  }

  @SuppressLint("SetTextI18n")
  private fun presentComponent(component: Component, container: LinearLayoutCompat) {
    when (component.type) {
      BrataviaComponentType.OPTIONAL_ALERT, BrataviaComponentType.ALERT -> {
        val alertComponent = component as? AlertComponent
        val optionalAlertComponent = component as? OptionalAlertcomponent
        // Both alert types are read through one path. If an alert has no child components, nothing
        // is added, not even the background.
        val components = alertComponent?.components ?: optionalAlertComponent?.components
        val style = alertComponent?.style ?: optionalAlertComponent?.style
        val alignment = alertComponent?.alignment ?: optionalAlertComponent?.alignment

        if(alertComponent != null || optionalAlertComponent != null) {
          components?.let { components ->
            val alertLayout = LinearLayoutCompat(activity)
            val padding = container.context.resources.getDimensionPixelSize(R.dimen.alert_component_padding)
            alertLayout.setPadding(padding, padding, padding, padding)

            when (style) {
              AlertStyle.SUCCESS -> alertLayout.background = ResourcesCompat.getDrawable(alertLayout.resources, R.drawable.v1_success_background, null)
              AlertStyle.DANGER, AlertStyle.UNKNOWN, null -> alertLayout.background = ResourcesCompat.getDrawable(alertLayout.resources, R.drawable.v1_danger_background, null)
            }

            alertLayout.orientation = LinearLayoutCompat.VERTICAL
            alertLayout.layoutParams = ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
            )
            when (alignment) {
              Alignment.CENTER, Alignment.UNKNOWN, null -> { alertLayout.gravity = Gravity.CENTER_HORIZONTAL }
              Alignment.LEFT -> { alertLayout.gravity = Gravity.START }
              Alignment.RIGHT -> { alertLayout.gravity = Gravity.END }
            }

            container.addView(alertLayout)

            // Children go inside the alert box, so they take its padding and background.
            for (component in components) {
              presentComponent(component, alertLayout)
            }
          }
        }
      }
      BrataviaComponentType.ROW -> {
        (component as? RowComponent)?.components?.let { components ->
          val rowLayout = LinearLayoutCompat(activity)
          val fontScale = container.resources.configuration.fontScale
          if(fontScale > fontScaleThreshold) {
            rowLayout.orientation = LinearLayoutCompat.VERTICAL
          }
          else {
            rowLayout.orientation = LinearLayoutCompat.HORIZONTAL
          }
          rowLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          )
          rowLayout.gravity = Gravity.CENTER_HORIZONTAL

          container.addView(rowLayout)

          // A low hidden spacer goes between row children, never before the first one. Three
          // children get two spacers.
          var first = true
          for (component in components) {
            if(!first) {
              addSpacer(SpacerComponent(SpacerStyle.HIDDEN, ComponentScreenPadding.LOW), rowLayout)
            }
            presentComponent(component, rowLayout)
            first = false
          }
        }
      }
      BrataviaComponentType.TEXT -> {
        (component as? TextComponent)?.let { textComponent ->
          val textView = TextView(activity)
          val params = LinearLayoutCompat.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          )
          textView.layoutParams = params

          when (textComponent.alignment) {
            Alignment.CENTER, Alignment.UNKNOWN, null -> {
              params.gravity = Gravity.CENTER_HORIZONTAL
              textView.gravity = Gravity.CENTER_HORIZONTAL
              textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
            Alignment.LEFT -> {
              params.gravity = Gravity.START
              textView.gravity = Gravity.START
              textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
            Alignment.RIGHT -> {
              params.gravity = Gravity.END
              textView.gravity = Gravity.END
              textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            }
          }

          val padding = container.context.resources.getDimensionPixelSize(R.dimen.text_component_padding)
          textView.setPadding(padding, padding, padding, padding)
          // Sizes are in sp, so they follow the user's font scale, which also decides row
          // orientation above.
          val textSize = when(textComponent.style) {
            TextStyle.TITLE -> 26f
            TextStyle.PARAGRAPH -> 14f
            TextStyle.SUBTLE, TextStyle.CONTRAST, TextStyle.MINIMAL -> 13f
            else -> 16f
          }
          textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
          when(textComponent.style) {
            TextStyle.TITLE -> textView.setTypeface(manager?.titleTypeface)
            TextStyle.BOLD -> textView.setTypeface(manager?.bodyTypeface, Typeface.BOLD)
            else -> textView.setTypeface(manager?.bodyTypeface)
          }
          textView.setTextColor(Color.BLACK)

          // Tapping a link in the text submits its action with all collected field values. It
          // shows a warning if the submit fails, and returns whether validation passed.
          val actionCallback: (actionString: String) -> Unit = { actionString -> validateAndSubmit(BrataviaActionAdapter().fromJson(actionString), null, true, collectOutputValues()) }
          val linkedText = TextUtil.parseLinkedText(textComponent.text?: "", actionCallback, true)
          // A null result is taken to mean the text has no links, and the raw text is shown
          // instead.
          if (linkedText != null) {
            textView.text = linkedText
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setLinkTextColor(ColorUtil.linkColor(manager?.theme, container.resources))
          }
          else {
            textView.text = textComponent.text
          }

          container.addView(textView)
        }
      }
      BrataviaComponentType.IMAGE -> {
        (component as? ImageComponent)?.let { imageComponent ->
          val imageView = ImageView(activity)

          imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          )
          imageComponent.maxHeight?.let { maxHeight ->
            imageView.maxHeight = maxHeight.toInt()
          }

          // Photo lookup order: first the captured photo named by source, then the one named by
          // fallback. If fallback is set but neither name matched, the first captured photo is
          // used. With no match, the ImageView stays empty.
          var photoFound = false

          imageComponent.source?.let { source ->
            val matchedPhoto = capturedPhotos?.photoList?.filter { it.photoFileName == source.name }?.firstOrNull()
            matchedPhoto?.photoByteArray?.let { byteArray ->
              imageView.setImageBitmap(makeRoundedBitmap(container.resources, byteArray, imageComponent.maxHeight?.toInt() ?: container.resources.getDimensionPixelSize(R.dimen.default_image_max_height)))
              photoFound = true
            }
          }
          if (!photoFound) {
            imageComponent.fallback?.let { fallback ->
              val matchedFallback = capturedPhotos?.photoList?.filter { it.photoFileName == fallback.name }?.firstOrNull()
              matchedFallback?.photoByteArray?.let { byteArray ->
                imageView.setImageBitmap(makeRoundedBitmap(container.resources, byteArray, imageComponent.maxHeight?.toInt() ?: container.resources.getDimensionPixelSize(R.dimen.default_image_max_height)))
                photoFound = true
              }
            }
          }
          if (!photoFound && imageComponent.fallback != null) {
            val matchedFallback = capturedPhotos?.photoList?.firstOrNull()
            matchedFallback?.photoByteArray?.let { byteArray ->
              imageView.setImageBitmap(makeRoundedBitmap(container.resources, byteArray, imageComponent.maxHeight?.toInt() ?: container.resources.getDimensionPixelSize(R.dimen.default_image_max_height)))
              photoFound = true
            }
          }

          container.addView(imageView)
        }
      }
      BrataviaComponentType.BUTTON -> {
        (component as? ButtonComponent)?.let { buttonComponent ->
          val buttonView = ButtonView(activity)

          val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)

          val topBottomPadding = container.context.resources.getDimensionPixelSize(R.dimen.button_component_margin)

          layoutParams.topMargin = topBottomPadding
          layoutParams.bottomMargin = topBottomPadding

          buttonView.layoutParams = layoutParams

          // This is worked out once, when the screen is built. The alternate target applies only
          // while camera permission is denied and the system says a rationale should be shown. A
          // later grant does not change this button until the screen is rebuilt.
          val shouldProvideAlternateTarget = buttonComponent.alternateTarget != null &&
            ContextCompat.checkSelfPermission(
              activity,
              Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.shouldShowRequestPermissionRationale(
              activity,
              Manifest.permission.CAMERA
            )

          buttonView.bindComponent(
            buttonComponent,
            manager?.theme,
            manager?.bodyTypeface ?: null,
            shouldProvideAlternateTarget
          ) {
            if (shouldProvideAlternateTarget) {
              validateAndSubmit(buttonComponent.alternateTarget, null, false, collectOutputValues())
            } else {
              // In the normal path, the alternate target is passed as the back action through
              // handleActionFrom.
              validateAndSubmit(buttonComponent.target, buttonComponent.alternateTarget, false, collectOutputValues())
            }
          }
          container.addView(buttonView)
        }
      }
      BrataviaComponentType.ICON_BUTTON -> {
        (component as? IconButtonComponent)?.let { iconButtonComponent ->
          val iconButtonView = IconButtonView(activity)

          val iconButtonWidth = container.context.resources.getDimensionPixelSize(R.dimen.icon_button_component_size)
          val iconButtonPadding = container.context.resources.getDimensionPixelSize(R.dimen.icon_button_component_padding)

          val horizontalParams = LinearLayoutCompat.LayoutParams(
            iconButtonWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT)

          iconButtonView.layoutParams = horizontalParams
          iconButtonView.setPadding(0, iconButtonPadding, 0, iconButtonPadding)


          val theme = manager?.theme
          val typeface = manager?.bodyTypeface

          // The icon button sends only its own name/value pair, with an empty string for null.
          // Every registered field must still pass validation before the action runs.
          val iconClickListener: (View) -> Boolean = { _ ->
            val outputs = mapOf("${iconButtonComponent.name?:""}" to (iconButtonComponent.value?: ""))
            validateAndSubmit(iconButtonComponent.target, null, false, outputs)
          }

          val iconButton = iconButtonView.iconButtonIcon
          iconButton.scaleType = ImageView.ScaleType.FIT_CENTER
          iconButton.setImageDrawable(
            IconUtil.vectorDrawable(
              iconButton.resources,
              iconButtonComponent.icon
            )
          )

          // ColorStateList takes the first matching state set, so pressed must stay ahead of
          // enabled.
          val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled)
          )

          val colors = intArrayOf(
            ColorUtil.primaryColor(theme, iconButtonView.resources),
            ColorUtil.secondaryColor(theme, iconButtonView.resources)
          )

          val colorStateList = ColorStateList(states, colors)

          ViewCompat.setBackgroundTintList(iconButton, colorStateList)

          val background = iconButton.background

          (background as? GradientDrawable)?.let { gradientDrawable ->
            gradientDrawable.setStroke(
              iconButtonView.resources.getDimensionPixelSize(R.dimen.icon_button_stroke),
              iconButtonView.resources.getColor(R.color.v1_color_gray500)
            )

            // For a GradientDrawable, the fill is set on the drawable itself and the tint is
            // cleared, so the tint does not recolor the gray stroke set just above.
            ViewCompat.setBackgroundTintList(iconButton, null)

            val colorStates = arrayOf(
              intArrayOf(android.R.attr.state_pressed),
              intArrayOf(android.R.attr.state_enabled)
            )
            val colorsInt = intArrayOf(
              ColorUtil.primaryColor(theme, iconButtonView.resources),
              ColorUtil.secondaryColor(theme, iconButtonView.resources)
            )
            gradientDrawable.setColor(ColorStateList(colorStates, colorsInt))
          }

          // Only an explicit false tints the glyph with contrast colors. A null icon, or a null
          // flag, keeps the original colors.
          if(iconButtonComponent.icon?.keepOriginalColor == false) {
            val contrastColorStates = arrayOf(
              intArrayOf(android.R.attr.state_pressed),
              intArrayOf(android.R.attr.state_enabled)
            )
            val contrastColors = intArrayOf(
              ColorUtil.contrastColor(ColorUtil.primaryColor(theme, iconButtonView.resources)),
              ColorUtil.contrastColor(ColorUtil.secondaryColor(theme, iconButtonView.resources))
            )
            ImageViewCompat.setImageTintList(iconButton, ColorStateList(contrastColorStates, contrastColors))
          }

          iconButtonView.iconButtonLoadingProgressBar.indeterminateTintList = ColorStateList.valueOf(
            ColorUtil.primaryColor(
              theme,
              iconButtonView.resources
            )
          )

          iconButtonView.iconButtonText.text = iconButtonComponent.label
          iconButtonView.iconButtonText.setTypeface(typeface)

          iconButton.setOnClickListener(ViewClickHandler(1, iconButtonView, iconClickListener))

          container.addView(iconButtonView)
        }
      }
      BrataviaComponentType.BREADCRUMBS -> {
        if (component is BreadcrumbComponent) {
          val breadcrumbsView = BreadcrumbsView(activity)

          val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
          breadcrumbsView.layoutParams = layoutParams

          val breadcrumbSpacing = container.resources.getDimensionPixelSize(R.dimen.breadcrumbs_vertical_margin)
          layoutParams.setMargins(0, breadcrumbSpacing, 0, breadcrumbSpacing)

          val theme = manager?.theme
          val typeface = manager?.bodyTypeface

          // BreadcrumbsView.first makes a dotted spacer go before every item except the first.
          component.items.forEach { breadcrumb ->
            if (!breadcrumbsView.first) {
              val spacer = ImageView(breadcrumbsView.context)

              val gradientSize = breadcrumbsView.resources.getDimensionPixelSize(R.dimen.breadcrumb_circle_size)
              val spacerWidth = breadcrumbsView.resources.getDimensionPixelSize(R.dimen.breadcrumbs_spacer_width)
              val spacerPadding = breadcrumbsView.resources.getDimensionPixelSize(R.dimen.breadcrumbs_spacer_padding)
              // Spacer width is spacerWidth + circle - 2 * spacerPadding. With 40, 24 and 4 px
              // that is 56 px, and the 12 px inset on each side (half the circle) pulls the dots
              // in from the circles.
              val spacerParams = LinearLayout.LayoutParams(
                spacerWidth + gradientSize - spacerPadding * 2,
                LinearLayout.LayoutParams.WRAP_CONTENT
              )
              spacer.layoutParams = spacerParams
              val adjustedSpacerPadding = gradientSize / 2
              spacer.setPadding(adjustedSpacerPadding, 0, adjustedSpacerPadding, 0)
              spacer.minimumHeight = breadcrumbsView.resources.getDimensionPixelSize(R.dimen.breadcrumb_circle_size)

              spacer.setImageDrawable(ResourcesCompat.getDrawable(breadcrumbsView.resources, R.drawable.breadcrumb_spacer_dotted, null))
              // The dotted drawable is drawn with a software layer, which dashed strokes commonly
              // need to draw as dashes.
              spacer.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

              breadcrumbsView.spacerLayout?.addView(spacer)
            }

            val breadcrumbItem = BreadcrumbItemView(breadcrumbsView.context)

            breadcrumbItem.labelView.text = breadcrumb.label
            breadcrumbItem.counterView.text = breadcrumb.counter

            breadcrumbItem.labelView.setTypeface(typeface, Typeface.BOLD)
            breadcrumbItem.counterView.setTypeface(typeface, Typeface.BOLD)

            val gradientSize = breadcrumbItem.resources.getDimensionPixelSize(R.dimen.breadcrumb_circle_size)

            val gradientDrawable = GradientDrawable().apply {
              shape = GradientDrawable.OVAL
              setSize(gradientSize, gradientSize)
            }

            // COMPLETE and any other state share the gray fill with a thin black stroke. CURRENT
            // gets a thicker accent stroke. UPCOMING fills with the accent and shows the icon
            // instead of the counter.
            when(breadcrumb.state) {
              BreadcrumbState.INACTVE -> {
                breadcrumbItem.counterView.setTextColor(ColorUtil.contrastColor(breadcrumbItem.resources.getColor(R.color.v1_color_gray200)))
                gradientDrawable.setColor(breadcrumbItem.resources.getColor(R.color.v1_color_gray200))
                gradientDrawable.setStroke(4, Color.BLACK)
                breadcrumbItem.labelView.setTextColor(Color.BLACK)

                breadcrumbItem.counterView.background = gradientDrawable
              }
              BreadcrumbState.ACTIVE -> {
                breadcrumbItem.counterView.setTextColor(ColorUtil.contrastColor(breadcrumbItem.resources.getColor(R.color.v1_color_gray200)))
                gradientDrawable.setColor(breadcrumbItem.resources.getColor(R.color.v1_color_gray200))
                val color = ColorUtil.accentColor(theme, breadcrumbItem.resources)
                gradientDrawable.setStroke(8, color)
                // The label takes the accent color only when the accent's contrast color is white,
                // so the accent counts as dark. Otherwise the label is black.
                val finalColor = if (ColorUtil.contrastColor(color) == Color.WHITE) color else Color.BLACK
                breadcrumbItem.labelView.setTextColor(finalColor)

                breadcrumbItem.counterView.background = gradientDrawable
              }
              BreadcrumbState.DONE -> {
                val upcomingCheckmarkColor = ColorUtil.contrastColor(ColorUtil.accentColor(theme, breadcrumbItem.resources))
                breadcrumbItem.iconView.visibility = View.VISIBLE
                breadcrumbItem.iconView.imageTintList = ColorStateList.valueOf(upcomingCheckmarkColor)

                breadcrumbItem.counterView.text = ""

                gradientDrawable.setColor(ColorUtil.accentColor(theme, breadcrumbItem.resources))
                gradientDrawable.setStroke(4, Color.BLACK)
                breadcrumbItem.labelView.setTextColor(Color.BLACK)

                breadcrumbItem.counterView.background = gradientDrawable
              }
              else -> {
                breadcrumbItem.counterView.setTextColor(ColorUtil.contrastColor(breadcrumbItem.resources.getColor(R.color.v1_color_gray200)))
                gradientDrawable.setColor(breadcrumbItem.resources.getColor(R.color.v1_color_gray200))
                gradientDrawable.setStroke(4, Color.BLACK)
                breadcrumbItem.labelView.setTextColor(Color.BLACK)

                breadcrumbItem.counterView.background = gradientDrawable
              }
            }

            breadcrumbsView.breadcrumbLayout?.addView(breadcrumbItem)

            breadcrumbsView.first = false
          }

          container.addView(breadcrumbsView)
        }
      }
      BrataviaComponentType.TEXT_FIELD -> {
        (component as? TextFieldComponent)?.let { textFieldComponent ->
          val textFieldView = TextFieldView(activity)
          val output = findOutput(textFieldComponent)

          textFieldView.setupComponent(textFieldComponent, manager?.bodyTypeface, output) {
            val outputName: String = output?.name ?: ""
            meetsOutputConstraints(textFieldView, outputName)
          }

          val params = LinearLayoutCompat.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          )

          // Inside a horizontal row, text fields share the width by weight instead of each
          // claiming the full width.
          if(container.orientation == LinearLayout.HORIZONTAL) {
            params.weight = 1f
          }

          textFieldView.layoutParams = params

          container.addView(textFieldView)
          hasTappableTarget = true
          // A text field is validated and submitted only if an output with its name exists.
          // Without one, it is shown but ignored on submit.
          output?.let { fieldViews?.put(it.name ?: "", textFieldView) }
        }
      }
      BrataviaComponentType.SPACER -> {
        (component as? SpacerComponent)?.let { spacerComponent ->
          addSpacer(spacerComponent, container)
        }
      }
      BrataviaComponentType.ICON -> {
        (component as? IconComponent)?.let { iconComponent ->
          val icon = ImageView(activity)

          val size = icon.resources.getDimensionPixelSize(iconComponent.size?.iconsize ?: R.dimen.icon_size_medium)
          icon.layoutParams = ViewGroup.LayoutParams(size, size)
          icon.scaleType = ImageView.ScaleType.FIT_CENTER
          icon.setImageDrawable(IconUtil.vectorDrawable(icon.resources, iconComponent.icon))
          if(iconComponent.icon?.keepOriginalColor == false) {
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(Color.BLACK))
          }

          container.addView(icon)
        }
      }
      BrataviaComponentType.RADIO_BUTTON -> {
        (component as? RadioButtonComponent)?.let { radioButtonComponent ->
          var radioGroup = radioGroups[radioButtonComponent.name?:""]

          if(radioGroup == null) {
            radioGroup = RadioGroup(activity)

            radioGroup.layoutParams = ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
            )

            container.addView(radioGroup)

            radioGroups[radioButtonComponent.name?:""] = radioGroup
          }

          val radioButton = AppCompatRadioButton(activity, null)

          val padding = container.context.resources.getDimensionPixelSize(R.dimen.radio_button_padding)

          radioButton.setPadding(0, padding, 0, padding)

          val color = ColorUtil.primaryColor(manager?.theme, container.resources)
          radioButton.buttonTintList = ColorStateList.valueOf(color)

          radioButton.text = radioButtonComponent.label?: ""

          radioButton.setOnClickListener(RadioGroupTintClickListener(radioButtonComponent, this, radioGroup, color))

          // The empty-string placeholder registers the group for validation, so a NOT_EMPTY
          // constraint fails until this entry holds a value.
          fieldViews?.put(radioButtonComponent.name?:"", "")

          // Both branches file a null name under the same "" key as the group lookup above.
          if(radioButtonComponent.name != null) {
            radioComponents.getOrPut(radioButtonComponent.name?:"") { arrayListOf() }.add(radioButtonComponent)
          }
          else {
            radioComponents.getOrPut("") { arrayListOf() }.add(radioButtonComponent)
          }

          radioGroup.addView(radioButton)
        }
      }
      BrataviaComponentType.DROPDOWN -> {
        (component as? DropdownComponent)?.let { dropdownComponent ->
          if(dropdownComponent.multi) {
            val dropdownLayout = FrameLayout(activity)

            val params = LinearLayoutCompat.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dropdownLayout.layoutParams = params

            params.setMargins(0, 0, 0, container.context.resources.getDimensionPixelSize(R.dimen.dropdown_margin_bottom))

            if(dropdownComponent.label != null) {
              val dropdownLabel = AppCompatTextView(activity, null)
              dropdownLabel.text = dropdownComponent.label
              dropdownLabel.setTypeface(manager?.bodyTypeface, Typeface.BOLD)

              val labelPadding = container.context.resources.getDimensionPixelSize(R.dimen.dropdown_label_padding_bottom)
              dropdownLabel.setTextColor(Color.BLACK)
              dropdownLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
              dropdownLabel.setPadding(0, 0, 0, labelPadding)

              container.addView(dropdownLabel)
            }

            val dropdownSpinner = MultiSpinner(activity)

            dropdownLayout.setBackgroundResource(R.drawable.v1_input_background)

            val dropdownItems = dropdownComponent.items.map { it.label?: "" }

            dropdownSpinner.adapter = DropdownArrayAdapter(activity, dropdownItems, manager)

            val dropdownHint = container.resources.getString(R.string.multi_dropdown_select_an_option)

            // A new list is stored on every selection change, so deselected values do not linger.
            // It is filled after being stored, but the map holds the same list, so it sees the
            // values.
            val dropdownCallback: (selected: Set<Int>) -> Unit = { selected ->
              val selectedValues = arrayListOf<String>()
              fieldViews?.put(dropdownComponent.name ?: "", selectedValues)
              selected.forEach { index ->
                selectedValues.add(dropdownComponent.items[index].value?: "")
              }
            }

            dropdownSpinner.items = dropdownItems
            dropdownSpinner.emptyText = dropdownHint
            dropdownSpinner.selectionListener = dropdownCallback
            // Nothing is preselected, and an empty list is registered only when the matching
            // output is a StringArrayOutput. Otherwise this dropdown joins fieldViews on its first
            // selection.
            dropdownSpinner.selected = linkedSetOf()
            dropdownSpinner.adapter = ArrayAdapter(dropdownSpinner.context, android.R.layout.simple_spinner_dropdown_item, arrayOf(dropdownHint))

            val output = findOutput(dropdownComponent)
            if (output is StringArrayOutput) {
              fieldViews?.put(dropdownComponent.name ?: "", arrayListOf<String>())
            }

            dropdownLayout.addView(dropdownSpinner)
            container.addView(dropdownLayout)
          }
          else {
            val dropdownLayout = FrameLayout(activity)

            val params = LinearLayoutCompat.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dropdownLayout.layoutParams = params

            params.setMargins(0, 0, 0, container.context.resources.getDimensionPixelSize(R.dimen.dropdown_margin_bottom))

            if(dropdownComponent.label != null) {
              val dropdownLabel = AppCompatTextView(activity, null)
              dropdownLabel.text = dropdownComponent.label
              val labelPadding = container.context.resources.getDimensionPixelSize(R.dimen.dropdown_label_padding_bottom)
              dropdownLabel.setTypeface(manager?.bodyTypeface, Typeface.BOLD)
              dropdownLabel.setTextColor(Color.BLACK)
              dropdownLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
              dropdownLabel.setPadding(0, 0, 0, labelPadding)

              container.addView(dropdownLabel)
            }

            val dropdownSpinner = AppCompatSpinner(activity)

            dropdownLayout.setBackgroundResource(R.drawable.v1_input_background)

            val dropdownItems = dropdownComponent.items.map { it.label?: "" }

            dropdownSpinner.adapter = DropdownArrayAdapter(activity, dropdownItems, manager)

            val output = findOutput(dropdownComponent)
            var initialValue = ""
            if (output is StringOutput) {
              fieldViews?.put(dropdownComponent.name ?: "", output.initialValue ?: "")
              initialValue = output.initialValue ?: ""
            }

            var index = -1
            // The first item whose value equals the output's initial value is preselected. With no
            // match or no initial value, the first item is selected.
            for ((dropdownIndex, item) in dropdownComponent.items.withIndex()) {
              if (item.value != null && item.value == initialValue) {
                index = dropdownIndex
                break
              }
            }
            dropdownSpinner.setSelection(if (index >= 0) index else 0)

            // Positions line up with dropdownComponent.items, because the adapter was built from
            // that list in the same order. A Spinner reports its selection once laid out, so the
            // shown item's value is stored even when nothing matched.
            dropdownSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
              override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val dropdownItem = dropdownComponent.items[position]
                fieldViews?.put(dropdownComponent.name ?: "", dropdownItem.value ?: "")
              }

              override fun onNothingSelected(parent: AdapterView<*>?) {

              }
            }

            dropdownLayout.addView(dropdownSpinner)
            container.addView(dropdownLayout)
          }
        }
      }
      BrataviaComponentType.UNKNOWN -> {
        Log.e(V1ScreenPresenter::class.java.simpleName, component.type.toString() + "UNKNOWN COMPONENT")
      }
      else -> {}
    }
  }

  /**
   * The spacer's size in px is the padding in dp times density, rounded. For example, 10 dp at
   * density 2.625 gives 26.25 + 0.5, truncated to 26 px. A null padding gives 0. It sets the width
   * in a horizontal container and the height otherwise.
   */
  private fun addSpacer(spacerComponent: SpacerComponent, container: LinearLayoutCompat) {
    val spacer = View(activity)

    val scale = activity.resources.displayMetrics.density
    val verticalPx = ((spacerComponent.padding?.dpValue ?: 0.0f) * scale + 0.5f).toInt()

    if(container.orientation == LinearLayout.HORIZONTAL) {
      spacer.layoutParams = ViewGroup.LayoutParams(
        verticalPx,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
    }
    else {
      spacer.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        verticalPx
      )
    }

    container.addView(spacer)
  }

  private fun findOutput(component: Component): Output? {
    return findOutput(component, directiveResponse?.directive?.outputs)
  }

  /**
   * Only directive outputs whose registered value is a TextFieldView, a String or a List are
   * included, in directive order. The name is non-null whenever a value was found, because
   * fieldViews keys are never null.
   */
  private fun collectOutputValues(): LinkedHashMap<String, Any> {
    val output = linkedMapOf<String, Any>()
    directiveResponse?.directive?.outputs?.forEach { targetOutput ->
      val view = fieldViews?.get(targetOutput.name)
      if (view is TextFieldView) {
        output[targetOutput.name!!] = view.getTextFieldValue()
      } else if (view is String) {
        output[targetOutput.name!!] = view
      } else if (view is List<*>) {
        output[targetOutput.name!!] = view
      }
    }
    return output
  }

  /**
   * Every registered field is checked, whatever outputs are passed in. The action runs only if all
   * fields pass. It returns false, after a toast, on any failure, including when no screen has
   * been presented and fieldViews is still null.
   */
  private fun validateAndSubmit(
    action: Action?,
    back: Action?,
    displayWarningIfFails: Boolean,
    outputs: Map<String, Any>
  ): Boolean {
    val invalidViews = fieldViews?.let {
      var accumulator = mapOf<String, Any?>()
      for ((name, view) in it) {
        val meetsConstraints = meetsOutputConstraints(view, name)
        // Failed radio groups have every button tinted red. A pass does not reset that tint here.
        if (!meetsConstraints && radioComponents[name] != null) {
          val group = radioGroups[name]

          group?.let { group ->
            for (i in 0 until group.childCount) {
              val button = group.getChildAt(i)
              if (button is RadioButton) {
                button.buttonTintList = ColorStateList.valueOf(Color.RED);
              }
            }
          }
        }
        if (!meetsConstraints) {
          accumulator = accumulator + Pair(name, view)
        }
      }
      accumulator
    }
    val allViewsValid = invalidViews?.isEmpty() ?: false

    return if (allViewsValid) {
      if (back != null) {
        actionHandler.handleActionFrom(action, back, displayWarningIfFails, outputs)
      } else {
        actionHandler.handleAction(action, displayWarningIfFails, outputs)
      }

      true
    } else {
      val message = directiveResponse?.directive?.messages?.constraintsNotMet ?: "Unable to validate output constraints"
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

      false
    }
  }

  private fun meetsOutputConstraints(outputData: Any?, name: String): Boolean {
    // Only the first output with this name is checked, and only its constraints if it is a
    // StringOutput. Any other output type, or no match, counts as valid.
    val output = directiveResponse?.directive?.outputs?.filter { it.name != null && it.name == name }?.firstOrNull()

    (output as? StringOutput)?.constraints?.let { constraints ->
      fun validateConstraint(constraint: OutputConstraint): Boolean {
        // A null or unparseable value makes the date parse throw. Any exception counts as a failed
        // constraint, not a crash.
        try {
          return when (constraint) {
            OutputConstraint.NOT_EMPTY -> {
              if (outputData is TextFieldView) {
                outputData.getTextFieldValue().isNotEmpty()
              } else {
                (outputData?.toString() ?: "").isNotEmpty()
              }
            }
            OutputConstraint.PAST_DATE -> {
              val date = if (outputData is TextFieldView) {
                dateFormat.parse(outputData.getTextFieldValue())
              } else {
                dateFormat.parse(outputData?.toString())
              }
              date.time < System.currentTimeMillis()
            }
            OutputConstraint.FORMATTED_DATE -> {
              val date = if (outputData is TextFieldView) {
                dateFormat.parse(outputData.getTextFieldValue())
              } else {
                dateFormat.parse(outputData?.toString())
              }
              date != null
            }
            OutputConstraint.SANE_DATE -> {
              val date = if (outputData is TextFieldView) {
                dateFormat.parse(outputData.getTextFieldValue())
              } else {
                dateFormat.parse(outputData?.toString())
              }
              val earliestSaneTime = dateFormat.parse("1900-01-01").time
              // The date must be strictly after 1900-01-01, so 1900-01-01 itself fails.
              date.time > earliestSaneTime
            }
            OutputConstraint.UNKNOWN -> true
          }
        } catch (e: Exception) {
          Log.e(V1ScreenPresenter::class.java.simpleName, "Unable to validate output constraints", e)
          return false
        }
      }
      // Every listed constraint must pass. An empty list passes.
      return constraints.filter { !validateConstraint(it) }.isEmpty()
    }

    return true
  }

  /**
   * The image is decoded twice. The first pass reads only the bounds to pick a sample size. The
   * width limit is Int.MAX_VALUE, so only maxHeight limits the downsampling.
   */
  private fun makeRoundedBitmap(resources: Resources, imageBytes: ByteArray, maxHeight: Int): Bitmap {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
    options.inSampleSize = BrataviaBitmapUtil.calculateInSampleSize(options, Int.MAX_VALUE, maxHeight)
    options.inJustDecodeBounds = false;
    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
    val imageRounded = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)

    val canvas = Canvas(imageRounded)
    val border = Paint()

    val strokeWidth = resources.getDimension(R.dimen.image_stroke_width)
    val rounding = resources.getDimension(R.dimen.image_rounded_corners)

    border.color = ColorUtil.primaryColor(manager?.theme, resources)
    border.strokeWidth = strokeWidth
    border.style = Paint.Style.STROKE
    // The border is drawn first and the image is then painted through a shader in the same rounded
    // rect. Because the shader uses CLAMP, the rect's edges reuse the bitmap's edge pixels rather
    // than repeating it.
    canvas.drawRoundRect(RectF(strokeWidth/2, strokeWidth/2, bitmap.width - strokeWidth, bitmap.height - strokeWidth), rounding, rounding, border)

    val paint = Paint().apply {
      isAntiAlias = true;
      shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }
    canvas.drawRoundRect(RectF(strokeWidth/2, strokeWidth/2, bitmap.width - strokeWidth, bitmap.height - strokeWidth), rounding, rounding, paint)

    return imageRounded
  }

  companion object {

    /**
     * Only text fields and dropdowns can match, by exact case-sensitive name, and the first match
     * wins. Kotlin's nullable equals means a component with a null name matches an output with a
     * null name.
     */
    private fun findOutput(component: Component, outputs: List<Output>?): Output? {
      if (outputs == null) {
        return null
      }

      val matches = arrayListOf<Output>()
      for (output in outputs) {
        var matchesName = false
        if (component is TextFieldComponent) {
          matchesName = component.name.equals(output.name, ignoreCase = false)
        } else if (component is DropdownComponent) {
          matchesName = component.name.equals(output.name, ignoreCase = false)
        }

        if (matchesName) {
          matches.add(output)
        }
      }
      return matches.firstOrNull()
    }
  }

  /**
   * This is declared after the init block, so it is not yet set while init runs and must not be
   * used from there. SimpleDateFormat is not thread-safe, so parsing should stay on one thread.
   */
  private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
}

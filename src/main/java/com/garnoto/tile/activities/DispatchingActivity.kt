package com.garnoto.tile.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garnoto.tile.R
import com.garnoto.tile.nux.intro.NuxIntroActivity

class DispatchingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window is built with this theme.
        setTheme(R.style.TileAppTheme)
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, NuxIntroActivity::class.java))
        // Zero ids turn off the transition animation.
        overridePendingTransition(0, 0)
        // Only hands on to the next screen, so back from there leaves the app.
        finish()
    }
}

package com.garnoto.tile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.garnoto.tile.databinding.FragmentDeveloperOptionsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The developer options page: its three rows open the feature flags, the debug options page and
 * the endpoint dialog (DeveloperOptionsClickListener 0, 1 and 2).
 */
@AndroidEntryPoint
class DeveloperOptionsFragment : Hilt_DeveloperOptionsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDeveloperOptionsBinding.bind(
            inflater.inflate(R.layout.fragment_developer_options, container, false)
        )
        binding.featureFlags.setOnClickListener(DeveloperOptionsClickListener(this, 0))
        binding.debugOptionsPage.setOnClickListener(DeveloperOptionsClickListener(this, 1))
        binding.endpointName.setOnClickListener(DeveloperOptionsClickListener(this, 2))
        return binding.root
    }
}

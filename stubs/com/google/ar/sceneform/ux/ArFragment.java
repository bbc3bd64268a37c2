// Stand-in for com.google.ar.sceneform.ux.ArFragment (Sceneform ux, not served by Maven Central): a
// fragment whose view is a FrameLayout holding an ArSceneView. AR can't run here: the scene view
// has no session and no frames.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.ar.sceneform.ArSceneView;

public class ArFragment extends Fragment {
    private ArSceneView arSceneView;
    private final InstructionsController instructionsController = new InstructionsController();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(requireContext());
        arSceneView = new ArSceneView(requireContext());
        frameLayout.addView(arSceneView);
        return frameLayout;
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public InstructionsController getInstructionsController() {
        return instructionsController;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (arSceneView != null) {
            arSceneView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (arSceneView != null) {
            arSceneView.pause();
        }
    }
}

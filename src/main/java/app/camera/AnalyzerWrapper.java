/*
 * Forwards each image unchanged to a delegate analyzer after reading ImageAnalysis.DEFAULT_CONFIG,
 * which ensures ImageAnalysis is initialized. The wrapper itself neither inspects nor closes the
 * image.
 */
package app.camera;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class AnalyzerWrapper implements ImageAnalysis.Analyzer {
    public final ImageAnalysis.Analyzer delegate;

    public AnalyzerWrapper(ImageAnalysis.Analyzer analyzer) {
        this.delegate = analyzer;
    }

    @Override
    public final void analyze(ImageProxy image) {
        ImageAnalysis.Defaults defaults = ImageAnalysis.DEFAULT_CONFIG;
        this.delegate.analyze(image);
    }
}

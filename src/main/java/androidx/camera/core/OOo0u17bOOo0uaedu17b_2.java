/*
 * One object can act either as a CallbackToFutureAdapter resolver or as an ImageAnalysis analyzer,
 * and each role forwards to a static method with the stored target and argument. The constructor
 * overload fixes the id: a TakePictureState gives 0, an ImageCaptureRequest gives 1 and an
 * Analyzer gives 2.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class OOo0u17bOOo0uaedu17b_2 implements CallbackToFutureAdapter.Resolver, ImageAnalysis.Analyzer {
    // Selects which target this shared callback forwards to.
    public final int classId;
    public final Object target;
    public final Object argument;

    public OOo0u17bOOo0uaedu17b_2(ImageCapture imageCapture, ImageCapture.ImageCaptureRequest imageCaptureRequest) {
        this.classId = 1;
        this.target = imageCapture;
        this.argument = imageCaptureRequest;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.classId) {
            case 0:
                return ImageCapture.oOooOęoOooOၑę((ImageCapture) this.target, (ImageCapture.TakePictureState) this.argument, completer);
            default:
                // The ImageCapture casts here hold only for instances built by the two
                // ImageCapture constructors, which set id 0 or 1.
                return ImageCapture.O0oO0űO0oO0ƙű((ImageCapture) this.target, (ImageCapture.ImageCaptureRequest) this.argument, completer);
        }
    }

    public OOo0u17bOOo0uaedu17b_2(ImageCapture imageCapture, ImageCapture.TakePictureState takePictureState) {
        this.classId = 0;
        this.target = imageCapture;
        this.argument = takePictureState;
    }

    public OOo0u17bOOo0uaedu17b_2(ImageAnalysis imageAnalysis, ImageAnalysis.Analyzer analyzer) {
        this.classId = 2;
        this.target = imageAnalysis;
        this.argument = analyzer;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        // analyze ignores classId and always casts the fields to ImageAnalysis and Analyzer, so
        // only instances built with id 2 satisfy these casts.
        ImageAnalysis.oOoooĚoOoooюĚ((ImageAnalysis) this.target, (ImageAnalysis.Analyzer) this.argument, imageProxy);
    }
}

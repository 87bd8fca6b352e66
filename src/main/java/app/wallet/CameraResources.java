/*
 * Owns a capture session, a camera device, an image reader and a surface, and releases them
 * together when closed. Session and device sit in atomic references so they can be filled in after
 * construction, and an empty reference is simply skipped.
 */
package app.wallet;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 管理相机运行时资源的句柄
 */
public final class CameraResources implements AutoCloseable {
    public final AtomicReference<CameraCaptureSession> sessionRef;
    public final AtomicReference<CameraDevice> deviceRef;
    public final ImageReader imageReader;
    public final Surface surface;

    public CameraResources(AtomicReference<CameraCaptureSession> sessionRef, AtomicReference<CameraDevice> deviceRef,
                    ImageReader imageReader, Surface surface) {
        this.sessionRef = sessionRef;
        this.deviceRef = deviceRef;
        this.imageReader = imageReader;
        this.surface = surface;
    }

    /**
     * Releases in the order session, device, reader, surface. Each step has its own try block, so
     * a throw from one still lets the later ones run; the error is wrapped in a failure value and
     * dropped rather than rethrown.
     */
    @Override
    public final void close() {
        try {
            CameraCaptureSession session = sessionRef.get();
            if (session != null) session.close();
        } catch (Throwable ignored) {
            kotlin.ResultKt.createFailure(ignored);
        }
        try {
            CameraDevice device = deviceRef.get();
            if (device != null) device.close();
        } catch (Throwable ignored) {
            kotlin.ResultKt.createFailure(ignored);
        }
        try { imageReader.close(); } catch (Throwable ignored) {
            kotlin.ResultKt.createFailure(ignored);
        }
        try { surface.release(); } catch (Throwable ignored) {
            kotlin.ResultKt.createFailure(ignored);
        }
    }
}

/*
 * Replaces the SDK 34+ native ImageDecoder factory for file descriptors in tests, so a file Uri
 * shown in an ImageView decodes instead of failing.
 */
package com.dalnetix.allsharebicycle.service;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Robolectric's legacy ImageDecoder has no SDK 34+ nCreate(FileDescriptor, long, boolean, Source), so an
 * ImageView shown a file Uri (PhotoAdapter) gets a null decoder and throws; this decodes the file as a stream.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 34)
public class FileImageDecoderShadow extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
            ImageDecoder.Source src) throws IOException {
        // Wraps the descriptor in a stream and hands it to the stream decoder with an 8192-byte
        // read buffer; length and preferAnimation are ignored.
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
    }
}

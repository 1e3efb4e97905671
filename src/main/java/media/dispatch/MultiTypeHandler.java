/*
 * One class implements several single-method interfaces, and op_type, fixed at construction, picks
 * the branch taken in transform, invoke and then. transform turns a report or a client event into
 * bytes, then returns a status number, and apply filters out ExcludedItem objects. The static
 * createExtractor chooses a container extractor for a track from its MIME type. Both constructors
 * keep nothing but op_type.
 */
package media.dispatch;

import chunk.BundledExtractor;

import com.google.android.exoplayer2.Format;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.messaging.p_2;

import deferred.DeferredProvider;

import encoding.StreamEncoder;

import extractors.MediaExtractor;
import extractors.SampleOutput;

import fragmented.FragmentedContainerExtractor;

import markers.ExcludedItem;

import matroska.MatroskaContainerExtractor;

import mediasource.MediaLoadInfo;

import messagingevents.ClientEventMessage;

import player.FileNameUtil;

import playerutil.MimeTypeChecks;

import rawcaption.RawCaptionExtractor;

import reportjson.ReportJsonCodec;

import support.ReportPayload;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class MultiTypeHandler implements playerutil.Listener, componentprocessing.RegistrarProcessor, transformation.PayloadTransformer, filtering.ObjectFilter, conversion.ValueFunction, deferred.DeferredListener, selection.ValueSelector, Continuation{
    public final int op_type;

    public MultiTypeHandler(int op_type){
        this.op_type =  op_type;
    }

    public MultiTypeHandler(SearchScreenBinding searchScreenBinding, MediaLoadInfo source, int op_type){
        this.op_type =  op_type;
    }



    /**
     * Among text MIME types, only application/x-rawcc gets a RawCaptionExtractor; any other text
     * type returns null. WebM and Matroska prefixes get a MatroskaContainerExtractor. Every other
     * type gets a FragmentedContainerExtractor with flag 4 when isDrm and 0 otherwise.
     */
    public static BundledExtractor createExtractor(
            int trackType, Format format, boolean isDrm, ArrayList<Format> closedCaptionFormats, SampleOutput timestampAdjuster) {
        String mimeType = format.m;
        MediaExtractor extractor;
        if (MimeTypeChecks.isText(mimeType)) {
            if ("application/x-rawcc".equals(mimeType)) {
                extractor = new RawCaptionExtractor(format);
            } else {
                return null;
            }
        } else if (mimeType != null
                && (mimeType.startsWith("video/webm")
                || mimeType.startsWith("audio/webm")
                || mimeType.startsWith("application/webm")
                || mimeType.startsWith("video/x-matroska")
                || mimeType.startsWith("audio/x-matroska")
                || mimeType.startsWith("application/x-matroska"))) {
            extractor = new MatroskaContainerExtractor(1);
        } else {
            int matroskaFlags = isDrm ? 4 : 0;
            extractor =
                    new FragmentedContainerExtractor(matroskaFlags, null, null, closedCaptionFormats, timestampAdjuster
                            );
        }
        return new BundledExtractor(extractor, trackType, format);
    }
    @Override
    public Object transform(Object input) {
        switch (this.op_type){
            // op_type 24 encodes a ReportPayload to JSON text and returns its UTF-8 bytes; every
            // other value treats the input as a ClientEventMessage.
            case 24:
            return ReportJsonCodec.ENCODER.encode((ReportPayload) input).getBytes(Charset.forName("UTF-8"));
            default:
                ClientEventMessage messagePojo = (ClientEventMessage) input;
                StreamEncoder mapper = p_2.a;
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // An IOException is swallowed, so the caller gets whatever bytes were written
                // before it, possibly none.
                try {
                    mapper.encode(messagePojo, outputStream);
                } catch (IOException ex) {
                    // no-op
                }
                return outputStream.toByteArray();

        }

    }

    @Override
    public void invoke(Object invoke) {
        // Every branch casts the argument through FileNameUtil.castListener and then throws a
        // NullPointerException.
        switch (this.op_type) {
            case 0:
                FileNameUtil.castListener(invoke);
                throw null;
            default:
                FileNameUtil.castListener(invoke);
                throw null;
        }
    }

    @Override
    public void onEvent(DeferredProvider deferredProvider) {

    }

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public Object then(Task task) {
        switch (this.op_type){
            // Returns 403 when op_type is 27 and -1 for any other value, whatever the task holds.
            case 27: {
                Object sharedObject = com.google.firebase.messaging.i_2.c;
                return 403;
            }
        }
        Object sharedObject = com.google.firebase.messaging.i_2.c;
        return -1;
    }

    @Override
    public boolean apply(Object obj) {
       // Keeps every object that is not an ExcludedItem; null passes too, since instanceof is
       // false for null.
       return !(obj instanceof ExcludedItem);
    }
}

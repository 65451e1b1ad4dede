package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fresco loaders. Every method builds a new hierarchy with a 300 ms fade and CENTER_CROP, and
 * reads resources from the application context of the last context given to getInstanceFor.
 */
public class FrescoUtil {
    /**
     * Volatile so the double-checked locking in getInstanceFor publishes a fully built instance.
     */
    private static volatile FrescoUtil frescoUtil;
    private static Context context;


    private FrescoUtil() {
    }

    /**
     * Every call replaces the shared context, even when the instance already exists. The most
     * recent caller's application context then supplies resources for all later loads.
     */
    public static FrescoUtil getInstanceFor(Context context) {
        FrescoUtil.context = context.getApplicationContext();
        if (frescoUtil == null) {
            synchronized (FrescoUtil.class) {
                if (frescoUtil == null) {
                    frescoUtil = new FrescoUtil();
                }
            }
        }
        return frescoUtil;
    }

    /**
     * setImageURI with no ResizeOptions, so the image is decoded at full size. The sized overload
     * below downsamples before cropping.
     */
    @Deprecated
    public void circleImg(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, String url) {
        GenericDraweeHierarchy GenericDraweeHierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes)
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(RoundingParams.asCircle())
                .build();
        // A new hierarchy replaces any hierarchy settings the view got from XML, including its own
        // rounding or fade.
        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);
        simpleDraweeView.setImageURI(url);
    }

    /**
     * size is used for both sides, so the decode is bounded to about size x size pixels before the
     * circle mask is applied.
     */
    public void circleImg(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, String url, int size) {
        GenericDraweeHierarchy GenericDraweeHierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes)
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(RoundingParams.asCircle())
                .build();

        // autoRotate applies the JPEG EXIF orientation, so camera photos are not shown sideways.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setRotationOptions(RotationOptions.autoRotate())
                .setResizeOptions(new ResizeOptions(size, size))
                .build();
        // Passing the old controller lets Fresco reuse it rather than allocate a new one. This
        // matters for views recycled in lists.
        AbstractDraweeController oldController = (AbstractDraweeController) simpleDraweeView.getController();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(oldController).build();

        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);
        simpleDraweeView.setController(controller);
    }

    /**
     * One radius, in pixels, for all four corners; square decode bound.
     */
    public void roundImg(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, String url, float round, int size) {
        GenericDraweeHierarchy GenericDraweeHierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes)
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(RoundingParams.fromCornersRadius(round))
                .build();

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setRotationOptions(RotationOptions.autoRotate())
                .setResizeOptions(new ResizeOptions(size, size))
                .build();
        AbstractDraweeController oldController = (AbstractDraweeController) simpleDraweeView.getController();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(oldController).build();

        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);
        simpleDraweeView.setController(controller);
    }

    /**
     * Radii go to fromCornersRadii in the order top-left, top-right, bottom-right, bottom-left.
     */
    public void roundImg(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, String url, float round, float round2, float round3, float round4, int size) {
        GenericDraweeHierarchy GenericDraweeHierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes)
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(RoundingParams.fromCornersRadii(round, round2, round3, round4))
                .build();

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setRotationOptions(RotationOptions.autoRotate())
                .setResizeOptions(new ResizeOptions(size, size))
                .build();
        AbstractDraweeController oldController = (AbstractDraweeController) simpleDraweeView.getController();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(oldController).build();

        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);
        simpleDraweeView.setController(controller);
    }

    /**
     * Same corner order as above, but the decode bound is width x height and need not be square.
     */
    public void roundImg(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, String url, float round, float round2, float round3, float round4, int width, int height) {
        GenericDraweeHierarchy GenericDraweeHierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes)
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(RoundingParams.fromCornersRadii(round, round2, round3, round4))
                .build();

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setRotationOptions(RotationOptions.autoRotate())
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        AbstractDraweeController oldController = (AbstractDraweeController) simpleDraweeView.getController();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(oldController).build();

        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);
        simpleDraweeView.setController(controller);
    }

    /**
     * This is the only overload whose failure image uses FIT_XY, stretching it to the view instead
     * of cropping.
     */
    public void roundImg(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, String url, float round,int width, int height) {
        GenericDraweeHierarchy GenericDraweeHierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes)
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(RoundingParams.fromCornersRadius(round))
                .build();

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setRotationOptions(RotationOptions.autoRotate())
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        AbstractDraweeController oldController = (AbstractDraweeController) simpleDraweeView.getController();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(oldController).build();

        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);
        simpleDraweeView.setController(controller);
    }


    /**
     * Sets the view to a fixed width and a height derived from the image once the final image
     * arrives. No ResizeOptions, so the image decodes at full size.
     */
    public void roundImgAutoHeight(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, String url, int round1, int round2, int round3, int round4, final int width) {
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController());
        AbstractDraweeController controller = builder.setControllerListener(new ControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String s, Object o) {

            }

            @Override
            public void onFinalImageSet(String s, ImageInfo imageInfo, Animatable animatable) {
                // 按图片宽高比计算视图高度
                ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
                layoutParams.width = width;
                // Float division keeps the aspect ratio fractional. For an 800x600 image and width
                // 400: 600/800 = 0.75, times 400 gives 300. Integer division would give 0.
                layoutParams.height = (int) ((float) imageInfo.getHeight() / imageInfo.getWidth() * width);
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String s, ImageInfo imageInfo) {

            }

            @Override
            public void onIntermediateImageFailed(String s, Throwable throwable) {

            }

            @Override
            public void onFailure(String s, Throwable throwable) {

            }

            @Override
            public void onRelease(String s) {

            }
        }).setUri(Uri.parse(url)).build();
        // The listener fires only after setController below starts the request, so building the
        // hierarchy after the controller is fine.
        GenericDraweeHierarchy GenericDraweeHierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes)
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(RoundingParams.fromCornersRadii(round1, round2, round3, round4))
                .build();
        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);
        simpleDraweeView.setController(controller);
    }

    /**
     * No rounding and no resize; the image decodes at full size.
     */
    @Deprecated
    public void nomalImg(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, String url) {
        GenericDraweeHierarchy GenericDraweeHierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes)
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);
        simpleDraweeView.setImageURI(url);
    }

    /**
     * The four floats are corner radii in the order top-left, top-right, bottom-right,
     * bottom-left, not sizes. The decode bound comes from the view.
     */
    public void nomalImgByFile(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, String filePath, float width, float height, float width2, float height2) {

        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes);
        int viewWidth = 0;
        int viewHeight = 0;

        // getMaxWidth and getMaxHeight exist only from API 16. They return the maxWidth and
        // maxHeight attributes, or Integer.MAX_VALUE when unset. The older branch uses the
        // laid-out size, which is 0 before layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            viewWidth = simpleDraweeView.getWidth();
            viewHeight = simpleDraweeView.getHeight();
        } else {
            viewWidth = simpleDraweeView.getMaxWidth();
            viewHeight = simpleDraweeView.getMaxHeight();
        }

        // Uri.Builder.path keeps slashes and encodes other characters, so names with '#' or '?'
        // stay part of the path.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(new Uri.Builder().scheme(UriUtil.LOCAL_FILE_SCHEME).path(filePath).build())
                .setRotationOptions(RotationOptions.autoRotate())
                .setResizeOptions(new ResizeOptions(viewWidth, viewHeight))
                .build();

        AbstractDraweeController oldController = (AbstractDraweeController) simpleDraweeView.getController();
        AbstractDraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(oldController)
                        .build();

        GenericDraweeHierarchy GenericDraweeHierarchy = builder
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(RoundingParams.fromCornersRadii(width, height, width2, height2))
                .build();

        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);

        simpleDraweeView.setController(controller);


    }

    /**
     * nameOrImgUrl goes through Uri.parse, so a bare file path has no scheme; use nomalImgByFile
     * for local files.
     */
    public void nomalImgByWH(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, String nameOrImgUrl, int width, int height) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(nameOrImgUrl))
                .setRotationOptions(RotationOptions.autoRotate())
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        AbstractDraweeController oldController = (AbstractDraweeController) simpleDraweeView.getController();
        AbstractDraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(oldController)
                        .build();

        GenericDraweeHierarchy GenericDraweeHierarchy = builder
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();

        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);

        simpleDraweeView.setController(controller);

    }


    /**
     * One corner radius in pixels; decode bounded to width x height.
     */
    public void nomalImgByFile(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, String filePath, float round, int width, int height) {

        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(new Uri.Builder().scheme(UriUtil.LOCAL_FILE_SCHEME).path(filePath).build())
                .setRotationOptions(RotationOptions.autoRotate())
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        AbstractDraweeController oldController = (AbstractDraweeController) simpleDraweeView.getController();
        AbstractDraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(oldController)
                        .build();

        GenericDraweeHierarchy GenericDraweeHierarchy = builder
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(RoundingParams.fromCornersRadius(round))
                .build();

        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);

        simpleDraweeView.setController(controller);


    }


    /**
     * No rounding; decode bounded to width x height.
     */
    public void nomalImgByFile(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, String filePath, int width, int height) {

        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(new Uri.Builder().scheme(UriUtil.LOCAL_FILE_SCHEME).path(filePath).build())
                .setRotationOptions(RotationOptions.autoRotate())
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        AbstractDraweeController oldController = (AbstractDraweeController) simpleDraweeView.getController();
        AbstractDraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(oldController)
                        .build();

        GenericDraweeHierarchy GenericDraweeHierarchy = builder
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();

        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);

        simpleDraweeView.setController(controller);


    }

    public void nomalImgByResource(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, int resId) {

        GenericDraweeHierarchy GenericDraweeHierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes)
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();

        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);


    }

    /**
     * Forces the layout size to w x h before loading. There is no ResizeOptions, so the image
     * decodes at full size and is scaled at draw time.
     */
    public void nomalImg(final SimpleDraweeView simpleDraweeView, int defRes, int failRes, String nameOrImgUrl, int w, int h) {
        ViewGroup.LayoutParams params = simpleDraweeView.getLayoutParams();
        params.width = w;
        params.height = h;
        simpleDraweeView.setLayoutParams(params);
        GenericDraweeHierarchy GenericDraweeHierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(defRes)
                .setFailureImage(failRes)
                .setFadeDuration(300)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();

        simpleDraweeView.setHierarchy(GenericDraweeHierarchy);
        simpleDraweeView.setImageURI(nameOrImgUrl);
    }

    /**
     * Pause and resume act on the process-wide Fresco pipeline, not only on views loaded here.
     * Each pause needs a matching resume, or submitted loads stay held.
     */
    public void imagePause() {
        Fresco.getImagePipeline().pause();
    }

    public void imageResume() {
        Fresco.getImagePipeline().resume();
    }
}

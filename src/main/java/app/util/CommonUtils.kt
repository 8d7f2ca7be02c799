/*
 * Groups helpers in one object: check methods that throw IllegalArgumentException,
 * IllegalStateException, IndexOutOfBoundsException or NullPointerException, coroutine context and
 * continuation helpers, serial descriptor builders, and image, text, view and geometry helpers.
 * Index checks share outOfBoundsMessage for their texts. createCoroutineUnintercepted wraps plain
 * blocks in NoContextSuspendBlock or ContextSuspendBlock. The only state is two nullable fields
 * that no method here assigns; pathIntersectsPoint also resets the paths it is handed.
 */
package app.util

import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import errors.ApiException
import api.ResolvableApiException
import app.coroutine.impl.ContextSuspendBlock
import app.coroutine.impl.NoContextSuspendBlock
import com.bugsnag.android.ErrorType
import com.google.android.gms.common.api.Status
import com.google.android.play.core.assetpacks.f0_2
import concurrent.CoroutineScope
import concurrent.DispatchedCoroutine
import concurrent.Dispatchers
import concurrent.UndispatchedCoroutine
import concurrent.UndispatchedMarker
import continuations.BaseContinuationImpl
import continuations.ContinuationImpl
import continuations.CoroutineStackFrame
import core.AppCore
import coroutines.Continuation
import coroutines.ContinuationInterceptor
import coroutines.CoroutineContext
import coroutines.EmptyCoroutineContext
import descriptors.ClassSerialDescriptorBuilder
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorImpl
import descriptors.SerialKind
import descriptors.StructureKind
import functions.Function1
import functions.Function2
import geometry.Rect
import graphics.Path
import handlers.Handler2
import image.ImageInfo
import imageformat.ImageFormatType
import imagepipeline.ImageRequest
import org.bouncycastle.jce.provider.BouncyCastleProvider

object CommonUtils : Handler2 {

    /**
     * Starts null and is never assigned in this object, so readers must handle null.
     */
    var instance: AppCore? = null

    var bouncyCastleProvider: BouncyCastleProvider? = null

    /**
     * 将作用域的上下文与 [context] 合并；若合并结果中没有拦截器，则加入默认调度器。
     */
    fun addDispatcherIfMissing(contextHolder: CoroutineScope, context: CoroutineContext): CoroutineContext {
        val coroutineContext = contextHolder.coroutineContext
        // If the first fold yields true, the scope's context is rebuilt by folding from
        // EmptyCoroutineContext; otherwise it is used unchanged.
        val fold = if (coroutineContext.fold(false, zi.a0_2.c)) {
            coroutineContext.fold<CoroutineContext>(
                EmptyCoroutineContext,
                zi.z_2.c
            )
        } else {
            coroutineContext
        }
        // On plus, same-key elements from context replace those of the scope.
        val plus = fold + context
        val default = Dispatchers.Default
        // Default is appended only when no interceptor is present and the sum is not Default
        // itself, so an explicit dispatcher is kept.
        return if (plus !== default && plus[ContinuationInterceptor.Key] == null) plus + default else plus
    }

    fun joinErrorTypes(errorTypes: Set<ErrorType>): String {
        // Descs are comma-joined without spaces; an empty set yields no text.
        return errorTypes.joinToString(",") { it.desc }
    }

    /**
     * 沿调用帧查找第一个未分派的协程，并把 [context] 和 [exception] 存入其中
     */
    fun findRecoveryFrame(completion: Continuation<*>?, context: CoroutineContext, exception: Any?): UndispatchedCoroutine<*>? {
        // Returns null unless the completion is a stack frame and the context carries
        // UndispatchedMarker.
        if (completion !is CoroutineStackFrame ||
            context[UndispatchedMarker] == null) return null

        var caller: CoroutineStackFrame = completion
        var recovery: UndispatchedCoroutine<*>? = null
        // The walk stops at a DispatchedCoroutine or at a frame without a caller, and both give
        // null; the completion itself is never taken as the recovery frame.
        while (true) {
            if (caller is DispatchedCoroutine<*>) break
            caller = caller.callerFrame ?: break
            if (caller is UndispatchedCoroutine<*>) {
                recovery = caller
                break
            }
        }

        // Nothing is stored when no frame was found.
        recovery?.x = context
        recovery?.y = exception

        return recovery
    }

    fun appendArray(builder: StringBuilder, array: Array<Any?>) {
        array.joinTo(builder, ",")
    }

    fun outOfBoundsMessage(index: Int, size: Int, desc: String): String {
        // A negative index is reported first: index -1 with size -5 gets the negative-index text,
        // not the size error.
        return if (index < 0) {
            f0_2.F("%s (%s) must not be negative", desc, index)
        } else if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        } else {
            f0_2.F("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

    /**
     * 构建 StructureKind.CLASS 类型的序列化描述
     */
    fun buildClassSerialDescriptor(
        serialName: String,
        vararg typeParameters: SerialDescriptor,
        builderAction: Function1<ClassSerialDescriptorBuilder, Unit>
    ): SerialDescriptor {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        val sdBuilder = ClassSerialDescriptorBuilder(serialName)
        // Must run before elementNames is read; an action adding three elements gives a
        // three-element descriptor.
        builderAction.invoke(sdBuilder)
        return SerialDescriptorImpl(
            serialName,
            StructureKind.CLASS,
            sdBuilder.elementNames.size, typeParameters.asList(), sdBuilder
        )
    }

    /**
     * 构建指定类型的序列化描述，不接受 StructureKind.CLASS
     *
     * @param kind 序列化类型
     * @param typeParameters 类型参数的描述
     */
    fun buildSerialDescriptor(
        serialName: String,
        kind: SerialKind,
        vararg typeParameters: SerialDescriptor,
        builderAction: Function1<ClassSerialDescriptorBuilder, Unit> = kj.g_2.c
    ): SerialDescriptor {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        // CLASS descriptors must come from buildClassSerialDescriptor.
        require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use \'buildClassSerialDescriptor\' instead" }
        val sdBuilder = ClassSerialDescriptorBuilder(serialName)
        builderAction.invoke(sdBuilder)
        return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.asList(), sdBuilder)
    }

    /**
     * 确保既定条件下的异常抛出
     */
    @Throws(IllegalArgumentException::class)
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    /**
     * 确保既定条件下的异常抛出
     */
    @Throws(IllegalArgumentException::class)
    fun checkArgument(expression: Boolean, errorMessage: Any?) {
        if (!expression) {
            // A null errorMessage becomes the text null.
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    /**
     * 确保既定条件下的异常抛出
     */
    @Throws(IllegalArgumentException::class)
    fun checkArgument(
        expression: Boolean,
        errorMessageTemplate: String,
        errorMessageArgs1: Long,
        errorMessageArgs2: Any?
    ) {
        if (!expression) {
            // f0_2.F runs only on failure, so passing checks do no work with the template or
            // arguments.
            throw IllegalArgumentException(f0_2.F(errorMessageTemplate, errorMessageArgs1, errorMessageArgs2))
        }
    }

    /**
     * 确保既定条件下的异常抛出
     */
    @Throws(IllegalArgumentException::class)
    fun checkArgument(expression: Boolean, errorMessageTemplate: String, errorMessageArgs: Any?) {
        if (!expression) {
            throw IllegalArgumentException(f0_2.F(errorMessageTemplate, errorMessageArgs))
        }
    }

    /**
     * 确保既定条件下的异常抛出
     */
    @Throws(IllegalArgumentException::class)
    fun checkArgument(
        expression: Boolean,
        errorMessageTemplate: String,
        errorMessageArgs1: Any?,
        errorMessageArgs2: Any?
    ) {
        if (!expression) {
            throw IllegalArgumentException(f0_2.F(errorMessageTemplate, errorMessageArgs1, errorMessageArgs2))
        }
    }

    /**
     * 确认检验没有越界的风险
     */
    @Throws(IndexOutOfBoundsException::class)
    fun checkElementIndex(index: Int, size: Int): Int {
        // The valid range is 0 until size: for size 3, indexes 0 to 2 are returned unchanged.
        if (index >= 0 && index < size) {
            return index
        }
        // Index 3 with size 3 gets the less-than-size text and index -1 gets the negative one; a
        // negative size with a non-negative index throws IllegalArgumentException instead.
        val message = if (index >= 0) {
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            f0_2.F("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            f0_2.F("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    /**
     * 确保没有空引用，同时在空引用出现时采取错误提示手段，方便定位问题
     */
    @Throws(NullPointerException::class)
    fun checkNotNull(reference: Any?, errorMessage: Any?): Any {
        return reference ?: throw NullPointerException(errorMessage.toString())
    }

    /**
     * 确认检验没有越界风险，且索引安全
     */
    @Throws(IndexOutOfBoundsException::class)
    fun checkPositionIndex(index: Int, size: Int): Int {
        // Unlike checkElementIndex, an index equal to size passes: for size 3, index 3 is valid
        // and 4 throws.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"))
        }
        return index
    }

    /**
     * 越界编号检验
     * @param start 起始索引
     * @param end 结束索引
     * @param size 最大范围值
     */
    @Throws(IndexOutOfBoundsException::class)
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            // A bad start is reported first, then a bad end, then an end before the start. Start
            // 2, end 5, size 4 reports the end index against size; start 3, end 1 reports the end
            // as less than the start.
            throw IndexOutOfBoundsException(if (start in 0..size) {
                if (end !in 0..size) {
                    outOfBoundsMessage(end, size, "end index")
                } else {
                    f0_2.F("end index (%s) must not be less than start index (%s)", end, start)
                }
            } else outOfBoundsMessage(start, size, "start index"))
        }
    }

    /**
     * 在代码中开启对异常的确诊
     */
    @Throws(IllegalStateException::class)
    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }

    /**
     * 在代码中开启对异常的确诊
     */
    @Throws(IllegalStateException::class)
    fun checkState(expression: Boolean, errorMessage: Any?) {
        if (!expression) {
            throw IllegalStateException(errorMessage.toString())
        }
    }

    /**
     * 在代码中开启对异常的确诊
     */
    @Throws(IllegalStateException::class)
    fun checkState(expression: Boolean, errorMessageTemplate: String, errorMessageArgs: Long) {
        if (!expression) {
            throw IllegalStateException(f0_2.F(errorMessageTemplate, errorMessageArgs))
        }
    }

    /**
     * 在代码中开启对异常的确诊
     */
    @Throws(IllegalStateException::class)
    fun checkState(expression: Boolean, errorMessageTemplate: String, errorMessageArgs: Any?) {
        if (!expression) {
            throw IllegalStateException(f0_2.F(errorMessageTemplate, errorMessageArgs))
        }
    }


    /**
     * 数字范围内是否包含既定数字
     * @receiver 数字组
     * @param target 目标数字
     */
    fun IntArray.contains(target: Int): Boolean {
        // A linear scan that stops at the first match; an empty array returns false.
        for (item in this) {
            if (item == target) {
                return true
            }
        }
        return false
    }

    fun createCoroutineUnintercepted(block: Function2<Any?, Any?, Any?>, receiver: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // Such a block builds its own continuation through create, so no wrapper is added.
        if (block is BaseContinuationImpl) {
            return (block.create(receiver, completion) as Continuation<Any?>)
        }
        // 在空上下文中创建轻量级包装器实现
        val context = completion.context
        // An identity check picks the wrapper. Its first resume runs the block, its second returns
        // the result, and any later one throws IllegalStateException.
        return if (context === EmptyCoroutineContext)
            NoContextSuspendBlock(completion, block, receiver) // 空上下文的轻量级实现
        else
            ContextSuspendBlock(completion, context, block, receiver) // 非空上下文的实现
    }

    /**
     * bitmap的缩放处理
     */
    fun computeInSampleSize(request: ImageRequest?, bitmapInfo: ImageInfo?): Int {
        // 1 is also the result for info that is not valid.
        var roundInSampleSize = 1
        if (!ImageInfo.isValid(bitmapInfo)) {
            return roundInSampleSize
        }
        f0_2.h(ImageInfo.isValid(bitmapInfo))
        val maxSide = Math.max(bitmapInfo?.width ?: 0, bitmapInfo?.height ?: 0)
        // JPEG factors double and others grow by one, until maxSide / factor is at most 2048. A
        // 5000-pixel JPEG goes 1, 2, 4 and returns 4; a non-JPEG stops at 3 (1666).
        while (maxSide / roundInSampleSize > 2048.0F) {
            if (bitmapInfo?.format === ImageFormatType.JPEG) {
                roundInSampleSize *= 2
            } else {
                roundInSampleSize++
            }
        }
        return roundInSampleSize
    }


    fun statusToApiException(status: Status): ApiException {
        // A non-null x picks the resolvable subtype; both wrap the same status.
        return if (status.x != null) {
            ResolvableApiException(status)
        } else {
            ApiException(status)
        }
    }

    fun findToolbarTextView(toolbar: Toolbar, title: CharSequence): TextView? {
        // Checks direct children only and returns the first TextView whose text matches title by
        // TextUtils.equals.
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is TextView && TextUtils.equals(child.text, title)) return child
        }
        return null
    }

    /**
     * 确认范围中包含
     * @param spannedClass 跨度class
     */
    fun hasSpan(spanned: Spanned, spannedClass: Class<*>?): Boolean {
        // Starting at -1 lets a span beginning at 0 count; the result differs from length only if
        // some span of the class starts or ends earlier.
        return spanned.nextSpanTransition(-1, spanned.length, spannedClass) != spanned.length
    }

    /**
     * Half-width of the square probed around the point, which makes the square 0.01 units wide.
     */
    private const val TOLERANCE = 0.005f

    /**
     * 拦截或返回自身
     */
    fun Continuation<Any?>.interceptedOrSelf(): Continuation<Any?> =
        (this as? ContinuationImpl)?.intercepted() ?: this

    /**
     * Returns if any part of the path intersects the point at [x],[y].
     */
    fun pathIntersectsPoint(
        path: Path,
        x: Float,
        y: Float,
        region: Path?,
        clip: Path?
    ): Boolean {
        // A null region or clip comes from zi.f0_2.g(). Both paths are reset before returning, so
        // caller-supplied paths lose their contents.
        return ((region ?: zi.f0_2.g()).apply {
            l(
                Rect(
                    x - TOLERANCE,
                    y - TOLERANCE,
                    x + TOLERANCE,
                    y + TOLERANCE
                )
            )
        }).run {
            (clip ?: zi.f0_2.g()).apply {
                // i is applied to the clip path with path, the square region and 1; a non-empty
                // clip path afterwards counts as an intersection.
                i(path, this@run, 1)
            }.run {
                isEmpty.also {
                    reset()
                    this@run.reset()
                }
            } == false
        }
    }

    /**
     * Returns true if the point located at [x], [y] is within the bounds of the oval.
     */
    fun isPointInOval(x: Float, y: Float, size: Long, centerX: Float, centerY: Float): Boolean {
        // Squared offsets over squared width and height must sum to at most 1: offsets 3 and 4
        // with width 6 and height 8 give 0.25 + 0.25 = 0.5, so the result is true.
        val normalized = x - centerX
        val yNormalized = y - centerY
        // A zero width or height makes the sum infinite or NaN, so the result is false.
        val width = z0.a_2.b(size)
        val height = z0.a_2.c(size)
        return ((normalized * normalized) / (width * width) +
                (yNormalized * yNormalized) / (height * height)) <= 1.0f
    }

}

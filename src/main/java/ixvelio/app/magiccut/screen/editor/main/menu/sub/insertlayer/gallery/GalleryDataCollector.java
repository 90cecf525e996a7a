/*
 * Coroutine body that starts loading gallery paging data for a host. create copies the host and
 * the data into a fresh instance bound to the caller's scope, and invoke runs that instance at
 * once. invokeSuspend launches a child coroutine running PagingDataLoader in the same scope and
 * stores its Job in the host's loadJob. The body never suspends and returns as soon as the child
 * is launched, so loading continues after it returns.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class GalleryDataCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object coroutineScope;
    public final GalleryHost controller;
    public final gallerydata.GalleryPagingData pagingData;

    public GalleryDataCollector(GalleryHost galleryHost, gallerydata.GalleryPagingData galleryPagingData, Continuation continuation) {
        super(2, continuation);
        this.controller = galleryHost;
        this.pagingData = galleryPagingData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        GalleryDataCollector galleryDataCollector = (GalleryDataCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        galleryDataCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GalleryDataCollector galleryDataCollector = new GalleryDataCollector(this.controller, this.pagingData, continuation);
        galleryDataCollector.coroutineScope = obj;
        return galleryDataCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before anything is launched.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.coroutineScope;
        final GalleryHost galleryHost = this.controller;
        final gallerydata.GalleryPagingData galleryPagingData = this.pagingData;
        // Replaces whatever Job loadJob held; the earlier one is not cancelled here.
        galleryHost.loadJob = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PagingDataLoader(galleryHost, galleryPagingData, null));
        return Unit.INSTANCE;
    }
}

/*
 * Loads album pages for the paging library by calling a repository function with a limit and an
 * offset. Page keys are page indexes, and a null key means page 0. For example, with pageSize 20
 * and key 3, it requests 20 items at offset 60, returning prev 2, and next 4 only if the list is
 * non-empty.
 */
package paging;

import b4.r3_2;
import b4.s3_2;
import b4.u3_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.imagepicker.AlbumPageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class PageLoader extends u3_2 {
    /**
     * Called with two arguments: the page size and the item offset. Its result is cast to a List.
     */
    public final Function2 repository;

    /**
     * The AlbumPageLoader is stored as a Function2, so it must implement that interface.
     */
    public PageLoader(AlbumPageLoader repository) {
        this.repository = repository;
    }

    // Keys are page indexes; an empty page means there is no next page.
    @Override
    public final s3_2 b(r3_2 params) {
        Integer key = (Integer) params.a();
        int currentPage = key != null ? key : 0;
        int pageSize = params.a;
        List poses = (List) repository.invoke(pageSize, currentPage * pageSize);
        // Page 0 has no previous key, which ends backward loading.
        Integer prev = currentPage > 0 ? currentPage - 1 : null;
        // "^ true" negates isEmpty, so next is set only when this page returned at least one item.
        Integer next = (poses.isEmpty() ^ true) ? currentPage + 1 : null;
        Intrinsics.checkNotNullParameter(poses, "data");
        return new s3_2(poses, prev, next, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}

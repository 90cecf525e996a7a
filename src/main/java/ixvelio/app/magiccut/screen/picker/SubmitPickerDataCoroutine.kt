/*
 * Sends the picker controller one f3_2 built from a flow that emits a single j1_2, plus f3_2.d,
 * f3_2.e and an empty paging event.
 */
package ixvelio.app.magiccut.screen.picker

import callbacks.LazyInitializers
import b4.f3_2
import b4.j1_2
import kotlinx.coroutines.flow.flowOf

suspend fun ImagePickerActivity.submitPickerData() {
    imagePickerController
        .submitData(
            f3_2(
                flowOf(j1_2()),
                f3_2.d,
                f3_2.e,
                LazyInitializers.emptyPagingEvent,
            )
        )
}

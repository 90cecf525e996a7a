package flow

import kotlinx.coroutines.flow.Flow

/** Stand-in for a kotlinx.coroutines.flow.Flow that an app.flow.AwaitTarget collects, under the name the release build gave it. */
interface FlowAwaitable : Flow<Any?>

/*
 * Checks that every app callback built on okhttputils' Callback parses a JSON object body into its
 * model type and throws IOException on a JSON array. Abstract callbacks are mocked with
 * CALLS_REAL_METHODS so their own parseNetworkResponse runs, and the three with default handlers
 * are subclassed anonymously. The model type is read from the type argument of the class that
 * directly extends Callback.
 */
package com.lanteria.hebi.callback;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.zhy.http.okhttp.callback.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mock;

@RunWith(RobolectricTestRunner.class)
public class CallBacksTest {

    /**
     * A 200 HTTP/1.1 response is built by hand around the given body, so no network is needed.
     */
    private static Response response(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200)
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    @Test
    public void eachCallbackParsesAJsonObjectIntoItsModelAndThrowsOnAnythingElse() throws Exception {
        Class<?>[] withoutHandlers = {ArticleInfoCallBack.class, AuthDataCallBack.class,
                AuthInfoStateCallBack.class, ChatRoomCallback.class, CommentCallBack.class,
                ContactsCallBack.class, DateCallBack.class, GetArticlInfoCallBack.class, LocalCallBack.class,
                MemberCallBack.class, MenuCallBack.class, PlCallBack.class, PraCallBack.class,
                RegisterCallBack.class, SearchInfoCallBack.class, StatusCallBack.class, UserCallBack.class};
        Callback<?>[] callBacks = new Callback<?>[withoutHandlers.length + 3];
        for (int i = 0; i < withoutHandlers.length; i++) {
            // CALLS_REAL_METHODS gives an instance of an abstract class whose concrete methods run
            // as written, while its abstract ones return defaults.
            callBacks[i] = (Callback<?>) mock(withoutHandlers[i], CALLS_REAL_METHODS);
        }
        // These three keep default handlers, so a caller may override nothing.
        callBacks[withoutHandlers.length] = new CoverImageUrlCallBack() {};
        callBacks[withoutHandlers.length + 1] = new FabulousListCallBack() {};
        callBacks[withoutHandlers.length + 2] = new VideoUrlCallBack() {};
        for (Callback<?> callBack : callBacks) {
            Class<?> type = callBack.getClass();
            // Walks up past Mockito's generated class or an anonymous subclass to the class that
            // extends Callback directly, for example FabulousListCallBack for new
            // FabulousListCallBack() {}.
            while (type.getSuperclass() != Callback.class) {
                type = type.getSuperclass();
            }
            // That class's generic superclass is Callback<Model>, so argument 0 is the model; a
            // class extending Callback<User>, say, gives User.
            Class<?> model = (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
            assertTrue(type.getName(), model.isInstance(callBack.parseNetworkResponse(response("{\"id\":1}"))));
            // Gson cannot read an array into an object model, and each callback has to report that
            // as an IOException.
            assertThrows(type.getName(), IOException.class, () -> callBack.parseNetworkResponse(response("[1,2]")));
        }
    }
}

/*
 * Checks that template JSON maps through Gson onto Template and Concept with the values the editor
 * reads, and that a HomeTemplateCategory holding such a template survives a Parcel round trip.
 * Both tests parse the shared JSON constant. It holds one graphic concept with outline, color and
 * horizontal-flip effects and a full position, and one text concept that has only a center.
 */
package ixvelio.app.magiccut.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;

import ixvelio.app.magiccut.data.template.Concept;
import ixvelio.app.magiccut.data.template.Template;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateModelsTest {
    /**
     * Effects are a list of name-plus-attributes entries, and the asserts read the outline from
     * the entry named outline and the flip from flip_horizontal; there is no shadow entry, so
     * getShadow comes back null.
     */
    static final String JSON = "{\"id\":\"t1\",\"title\":\"Summer\",\"category\":\"basic\",\"required_pro\":true,"
            + "\"aspect_ratio\":{\"width\":16,\"height\":9},"
            + "\"background\":{\"id\":\"bg\",\"background_color\":\"#FF0000\",\"image\":{\"path\":\"templates/bg.png\",\"width\":900,\"height\":600}},"
            + "\"concepts\":[{\"id\":\"c1\",\"label\":\"Graphic star\",\"isLocked\":true,"
            + "\"image\":{\"path\":\"star.png\",\"width\":300,\"height\":200},"
            + "\"position\":{\"bounding_box\":{\"xmin\":0.1,\"xmax\":0.5,\"ymin\":0.2,\"ymax\":0.6},\"center\":{\"x\":0.3,\"y\":0.4},\"rotation\":15},"
            + "\"effects\":[{\"name\":\"outline\",\"attributes\":{\"size\":4,\"color\":\"#FFFFFF\"}},{\"name\":\"color\",\"attributes\":{\"color\":\"#00FF00\"}},{\"name\":\"flip_horizontal\"}]},"
            + "{\"id\":\"c2\",\"text\":{\"width\":0.8,\"content\":\"Hello\",\"font_size\":24,\"color\":\"#000000\",\"font\":{\"variant\":\"bold\",\"family_name\":\"Roboto\"}},"
            + "\"position\":{\"center\":{\"x\":0.5,\"y\":0.9}}}]}";

    @Test
    public void readsTemplateJsonWithTheFieldsTheEditorUses() {
        Template t = new Gson().fromJson(JSON, Template.class);
        assertEquals("t1", t.getId());
        assertEquals(Boolean.TRUE, t.getRequiredPro());
        // A width of 16 and a height of 9 must give 16/9, about 1.7778; the 1e-4 tolerance absorbs
        // float rounding.
        assertEquals(16f / 9f, t.getAspectRatio().getRatio(), 1e-4);
        assertEquals("#FF0000", t.getBackground().getColor());
        assertEquals("file:///android_asset/templates/bg.png", t.getBackground().getImage().getOriginPath());
        Concept image = t.getConcepts().get(0);
        assertEquals("#FFFFFF", image.getOutline().getColor());
        assertEquals(4f, image.getOutline().getSize(), 0f);
        assertNull(image.getShadow());
        assertTrue(image.isGraphic());
        assertTrue(image.isFlipHorizontal());
        assertFalse(image.isFlipVertical());
        assertEquals(0.5f, image.getPosition().getBoundingBox().getXmax(), 0f);
        // The bounding box and the rotation are read from the nested position object, so the float
        // values 0.5 and 15 must come through exactly, with zero tolerance.
        assertEquals(15f, image.getPosition().getRotation(), 0f);
        Concept text = t.getConcepts().get(1);
        assertEquals("Hello", text.getText().getContent());
        assertEquals("Roboto", text.getText().getFont().getFamilyName());
        assertFalse(text.isGraphic());
    }

    @Test
    public void templateAndCategoryComeBackFromAParcel() {
        Template t = new Gson().fromJson(JSON, Template.class);
        HomeTemplateCategory category = new HomeTemplateCategory("basic", null, "Basic", Collections.singletonList(t), "hot", 2f);
        Parcel p = Parcel.obtain();
        // writeParcelable also records the class, so the read can find its creator;
        // setDataPosition(0) rewinds, because without it the read would start at the end of the
        // written data.
        p.writeParcelable(category, 0);
        p.setDataPosition(0);
        HomeTemplateCategory back = p.readParcelable(HomeTemplateCategory.class.getClassLoader(), HomeTemplateCategory.class);
        // assertEquals uses equals, so every field that equals compares, including the nested
        // template list, must be written and then read back in the same order.
        assertEquals(category, back);
        assertEquals(t, back.getItems().get(0));
    }
}

/*
 * Checks PTBeanFactory.getPTBean against tag constants from PTTagUtil: four templates must have
 * isMustDaKaWang set and keep their own tag in ptTag, and four others must not have the flag. An
 * unknown tag must yield a bean with an empty ptTag, and null must yield a bean without the flag,
 * so the factory returns a bean rather than null for both.
 */
package com.android.project.ui.pingtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.project.ui.pingtu.util.PTBeanFactory;
import com.android.project.ui.pingtu.util.PTTagUtil;
import org.junit.Test;

/** The collage templates: which need a membership, and the fallback for an unknown tag. */
public class PTBeanFactoryTest {
    @Test
    public void memberOnlyTemplatesAndUnknownTag() {
        // Each tag doubles as the assertion message, so a failure names the template.
        for (String tag : new String[]{PTTagUtil.Cartoon, PTTagUtil.Hygiene, PTTagUtil.Supervisor, PTTagUtil.Construction}) {
            assertTrue(tag, PTBeanFactory.getPTBean(tag).isMustDaKaWang);
            assertEquals(tag, PTBeanFactory.getPTBean(tag).ptTag);
        }
        for (String tag : new String[]{PTTagUtil.Red_head, PTTagUtil.Briefing, PTTagUtil.Disease, PTTagUtil.Currency01}) {
            assertFalse(tag, PTBeanFactory.getPTBean(tag).isMustDaKaWang);
        }
        assertEquals("", PTBeanFactory.getPTBean("no such template").ptTag);
        assertFalse(PTBeanFactory.getPTBean(null).isMustDaKaWang);
    }
}

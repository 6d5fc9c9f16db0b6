package mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MediationExtrasTest {

    @Test
    public void getExtraReadsTheMap() {
        MediationExtras extras = new MediationExtras();
        extras.extras.put("npa", 1);
        extras.extras.put("empty", null);
        assertEquals(1, extras.getExtra("npa"));
        assertNull(extras.getExtra("empty"));
        assertNull(extras.getExtra("missing"));
    }
}

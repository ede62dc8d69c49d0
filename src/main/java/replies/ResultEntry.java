package replies;

import java.util.ArrayList;
import java.util.Arrays;

/* One reply value: the fields it holds, which a codec encodes as a list. */
public final class ResultEntry extends ArrayList<Object> {
    public ResultEntry(Object... fields) {
        // Fields keep their order, and nulls stay null, for example [1,"one",null].
        super(Arrays.asList(fields));
    }
}

package unnamed;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and sets the words of a CipherState by name, for the example and the tests.
 */
final class StateWords {
    private StateWords() {
    }

    static Map<String, Long> read(CipherState state) {
        Map<String, Long> words = new LinkedHashMap<>();
        try {
            for (Field field : CipherState.class.getDeclaredFields())
                words.put(field.getName(), field.getLong(state));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return words;
    }

    static void set(CipherState state, String name, long value) {
        try {
            CipherState.class.getDeclaredField(name).setLong(state, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("no word " + name, e);
        }
    }
}

package unnamed;

import java.util.Map;

/**
 * Sets the words named on the command line (name=value, decimal or 0x hex) in one CipherState,
 * runs the four bitsliced steps on it in turn, and prints the words each step changed.
 */
public class BitslicedStepsExample {
    public static void main(String[] args) {
        CipherState state = new CipherState();
        for (String arg : args) {
            String[] word = arg.split("=", 2);
            String value = word[1].toLowerCase();
            StateWords.set(state, word[0], value.startsWith("0x")
                    ? Long.parseUnsignedLong(value.substring(2), 16) : Long.parseUnsignedLong(value));
        }
        BlockTransform[] steps = {new BitsliceTransform(state), new BitslicedSboxStep(state),
                new RoundPermutation(state), new RoundTransform(state)};
        for (BlockTransform step : steps) {
            Map<String, Long> before = StateWords.read(state);
            step.transform(new byte[0], new byte[0]);
            System.out.println(step.getClass().getSimpleName() + " changed:");
            for (Map.Entry<String, Long> word : StateWords.read(state).entrySet())
                if (!word.getValue().equals(before.get(word.getKey())))
                    System.out.printf("  %s: %016x -> %016x%n", word.getKey(), before.get(word.getKey()), word.getValue());
        }
    }
}

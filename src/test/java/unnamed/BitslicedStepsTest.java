package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

public class BitslicedStepsTest {
    private static CipherState randomState(long seed) {
        CipherState state = new CipherState();
        Random random = new Random(seed);
        for (String name : StateWords.read(state).keySet())
            StateWords.set(state, name, random.nextLong());
        return state;
    }

    private static long run(Function<CipherState, BlockTransform> step, CipherState state, String word) {
        step.apply(state).transform(new byte[0], new byte[0]);
        return StateWords.read(state).get(word);
    }

    /** The lanes in which any word differs between the two states. */
    private static long differingLanes(CipherState one, CipherState other) {
        Map<String, Long> words = StateWords.read(other);
        long lanes = 0;
        for (Map.Entry<String, Long> word : StateWords.read(one).entrySet())
            lanes |= word.getValue() ^ words.get(word.getKey());
        return lanes;
    }

    /** Flipping one bit of any input word changes that bit position alone, in every word. */
    private static void assertLanesNeverMix(Function<CipherState, BlockTransform> step) {
        for (String name : StateWords.read(new CipherState()).keySet()) {
            CipherState plain = randomState(7), flipped = randomState(7);
            StateWords.set(flipped, name, StateWords.read(flipped).get(name) ^ (1L << 21));
            step.apply(plain).transform(new byte[0], new byte[0]);
            step.apply(flipped).transform(new byte[0], new byte[0]);
            assertEquals(name, 0, differingLanes(plain, flipped) & ~(1L << 21));
        }
    }

    /** A word that the step only folds into changes again on a second call on the same state. */
    private static void assertFoldedAgain(Function<CipherState, BlockTransform> step, String word) {
        CipherState state = randomState(3);
        long once = run(step, state, word);
        assertNotEquals(once, run(step, state, word));
    }

    // BitsliceTransform

    @Test
    public void bitsliceTransformFeedsTheEntryW67OnlyWhereW34IsClear() {
        // The first statement is w67 = ~w34 & w67; in the comment's lanes w34 = 1100, w67 = 1010.
        CipherState plain = randomState(1), flipped = randomState(1);
        for (CipherState state : new CipherState[]{plain, flipped}) {
            StateWords.set(state, "w34", 0b1100);
            StateWords.set(state, "w67", 0b1010);
        }
        StateWords.set(flipped, "w67", 0b0101);
        new BitsliceTransform(plain).transform(null, null);
        new BitsliceTransform(flipped).transform(null, null);

        long lanes = differingLanes(plain, flipped);
        assertNotEquals(0, lanes);
        assertEquals(0, lanes & ~0b0011L);
    }

    @Test
    public void bitsliceTransformFoldsW45() {
        assertFoldedAgain(BitsliceTransform::new, "w45");
    }

    @Test
    public void bitsliceTransformKeepsLanesApart() {
        assertLanesNeverMix(BitsliceTransform::new);
    }

    // BitslicedSboxStep

    @Test
    public void bitslicedSboxStepEndsWithT89AndT157SplittingT53AndT45() {
        CipherState state = randomState(2);
        new BitslicedSboxStep(state).transform(null, null);

        assertEquals(state.t53 & ~state.t45, state.t89);
        assertEquals(state.t45 & ~state.t53, state.t157);
    }

    @Test
    public void bitslicedSboxStepFoldsT148() {
        assertFoldedAgain(BitslicedSboxStep::new, "t148");
    }

    @Test
    public void bitslicedSboxStepKeepsLanesApart() {
        assertLanesNeverMix(BitslicedSboxStep::new);
    }

    // RoundPermutation

    @Test
    public void roundPermutationLeavesW39AndW31InW118AndW48() {
        CipherState state = randomState(4);
        new RoundPermutation(state).transform(null, null);

        assertEquals(state.w39 & state.w31, state.w118);
        assertEquals(state.w39 & state.w31, state.w48);
    }

    @Test
    public void roundPermutationFoldsW7() {
        assertFoldedAgain(RoundPermutation::new, "w7");
    }

    @Test
    public void roundPermutationKeepsLanesApart() {
        assertLanesNeverMix(RoundPermutation::new);
    }

    // RoundTransform

    @Test
    public void roundTransformBuildsBFromAAoBJQAndBu() {
        // One lane for each of the 64 values of A, ao, bJ, Q, bu and e; every other word is zero.
        // Then v folds in, through bJ, the b of the first steps XORed with the bO folded in before
        // it, (A & ~e) ^ Y, and nothing else.
        CipherState state = new CipherState();
        long[] inputs = new long[6];
        for (int lane = 0; lane < 64; lane++)
            for (int input = 0; input < 6; input++)
                if ((lane >> input & 1) != 0)
                    inputs[input] |= 1L << lane;
        long A = inputs[0], ao = inputs[1], bJ = inputs[2], Q = inputs[3], bu = inputs[4], e = inputs[5];
        state.A = A;
        state.ao = ao;
        state.bJ = bJ;
        state.Q = Q;
        state.bu = bu;
        state.e = e;
        new RoundTransform(state).transform(null, null);

        long b = ((A & ao) ^ bJ | Q) & ~bu;
        assertEquals(b ^ (A & ~e), state.v);
        // The comment's lane: A=1, ao=1, bJ=0, Q=0, e=1 gives b = 1 with bu=0 and 0 with bu=1.
        assertTrue((state.v >> 0b100011 & 1) == 1 && (state.v >> 0b110011 & 1) == 0);
    }

    @Test
    public void roundTransformFoldsX() {
        assertFoldedAgain(RoundTransform::new, "x");
    }

    @Test
    public void roundTransformKeepsLanesApart() {
        assertLanesNeverMix(RoundTransform::new);
    }
}

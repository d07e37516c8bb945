/*
 * Applies one fixed sequence of bitwise AND, OR, XOR and NOT steps to the fields of a shared
 * CipherState, through the BlockTransform interface. RoundTransform keeps only the state reference
 * given to its constructor, so every call reads and rewrites that same object, and whatever a call
 * leaves in the fields is the input to the next call. The code has no shifts, additions or
 * comparisons, so each bit position of every field depends only on the same bit position of the
 * fields it reads, and lanes never mix. Many fields act both as lasting state and as scratch space
 * within a call, so the order of the steps determines the result.
 */
package unnamed;

/**
 * Holds no data of its own besides the state reference. Every instance sharing one CipherState
 * acts on the same fields, so calls on such instances must not run at the same time: each step
 * reads fields that earlier steps have just written.
 */
final class RoundTransform
    implements BlockTransform
{

    /**
     * Set once and never replaced, so all calls work on one object. That object's fields are both
     * the inputs and the outputs of transform.
     */
    private final CipherState state;
    
    /**
     * The reference is stored without a null check. A null state is accepted here, and
     * transform then throws NullPointerException at its first field read.
     */
    RoundTransform(final CipherState state)
    {
        this.state = state;
    }

    // Mixes the bit-sliced words of the shared state in place; the byte arrays are not read or written here.
    @Override
    public final void transform(final byte[] src, final byte[] out)
    {
        // The first steps build b as ((A & ao) ^ bJ | Q) & ~bu, one bit lane at a time. For
        // example, in a lane with A=1, ao=1, bJ=0, Q=0 and bu=0, b is 1. The same lane with bu=1
        // is cleared to 0, because bu acts as a mask that can only remove bits.
        state.b = state.A & state.ao;
        state.b ^= state.bJ;
        state.b |= state.Q;
        state.b &= ~state.bu;
        // cv is folded into bO before bO is folded into b, so b sees the updated bO. Swapping
        // these two XORs would leave b with the old bO.
        state.cv = state.A & ~state.e;
        state.cv ^= state.Y;
        state.bO ^= state.cv;
        state.b ^= state.bO;
        // The right side reads the value cz had when the call began, and the assignment then
        // replaces it. From here on cz is a temporary, and the entry value is lost.
        state.cz = state.A & ~state.cz;
        state.cz ^= state.cC;
        state.bI ^= state.cz;
        state.cs ^= state.bI;
        // bI is reused as scratch only after its accumulated value has been folded into cs on the
        // line above. Moving this line earlier would change cs.
        state.bI = state.A & ~state.e;
        state.bI ^= state.ao;
        state.aW ^= state.bI;
        state.bS ^= state.aW;
        state.aW = state.A & ~state.Y;
        state.S ^= state.aW;
        state.am ^= state.S;
        state.bJ = state.A & state.bJ;
        state.bJ ^= state.cy;
        state.cm ^= state.bJ;
        state.bJ = state.Q & state.bJ;
        state.bJ ^= state.at;
        // Over two steps cE becomes Q & ~(cE ^ A). In a lane with Q=1, cE=1 and A=1, cE ^ A is 0
        // and the result is 1. With A=0 the same lane gives 0.
        state.cE ^= state.A;
        state.cE = state.Q & ~state.cE;
        state.cE ^= state.bx;
        state.cE |= state.bu;
        state.cE ^= state.cm;
        // A chain of XORs carries by into aX, then aX into aE, then aE into f. f is one of the
        // fields that keep their value after the call, and from here on it drives most of the
        // following steps.
        state.by ^= state.bs;
        state.aX ^= state.by;
        state.aE ^= state.aX;
        state.f ^= state.aE;
        // After aE = v | f, by works out to f & ~v, and aE becomes (aE & ~L) ^ f. Example lane
        // with v=0, f=1, L=0: aE is 1, aX is 1, by is 1, and the final aE is (1 & 1) ^ 1 = 0.
        state.aE = state.v | state.f;
        state.aX = state.L | state.aE;
        state.by = state.aE & ~state.v;
        state.aE = state.aE & ~state.L;
        state.aE ^= state.f;
        state.bs = state.f & state.v;
        state.cm = state.L | state.bs;
        // cm is (L | bs) ^ by, with bs = f & v from the line above. It is folded into cj right
        // away, before by is recomputed.
        state.cm ^= state.by;
        state.cj ^= state.cm;
        state.by = state.L | state.bs;
        // (L | bs) ^ bs equals L & ~bs. With L=1 and bs=0 the result is 1. With L=1 and bs=1 it is
        // 0.
        state.by ^= state.bs;
        state.bx = state.bs & ~state.L;
        state.at = state.L | state.bs;
        state.at = state.D & state.at;
        // (bs & ~L) ^ bs reduces to bs & L. With bs=1 and L=1 the value is 0 ^ 1 = 1. With bs=1
        // and L=0 it is 1 ^ 1 = 0. The next line then clears every lane of D where that product is
        // set.
        state.cy = state.bs & ~state.L;
        state.cy ^= state.bs;
        state.cy = state.D & ~state.cy;
        // bs now holds bY & ~f, replacing the f & v value used above. Every later read of bs in
        // this block sees the new value.
        state.bs = state.bY & ~state.f;
        state.X ^= state.bs;
        state.X = state.br | state.X;
        // (H & ~bs) ^ bs equals H | bs. For example, H=1 and bs=1 give 0 ^ 1 = 1. The &~br step
        // then keeps it only in lanes where br is 0.
        state.S = state.H & ~state.bs;
        state.S ^= state.bs;
        state.S = state.S & ~state.br;
        state.aW = state.H & ~state.bs;
        state.aW ^= state.f;
        state.X ^= state.aW;
        state.aW = state.H & ~state.bs;
        state.bI = state.f | state.bs;
        state.ao = state.bI & ~state.br;
        state.C ^= state.bI;
        // cz takes bI ^ H while bI still holds f | bs. The next line overwrites bI with H & bI, so
        // this step must come first.
        state.cz = state.bI ^ state.H;
        state.bI = state.H & state.bI;
        state.bI ^= state.bs;
        state.cC = state.bI & ~state.br;
        state.bO = state.H & ~state.f;
        state.cv = state.br | state.bO;
        state.cv ^= state.cz;
        state.cv = state.Z | state.cv;
        // cz = f ^ v is the lane-wise difference of f and v. The following steps combine it with D
        // and aG to build aa, ck, aX, aE and by.
        state.cz = state.f ^ state.v;
        state.aa = state.cz & ~state.L;
        state.aa ^= state.f;
        state.ck = state.D & ~state.cz;
        state.ck ^= state.aE;
        state.ck = state.aG & ~state.ck;
        state.aX ^= state.cz;
        state.aX = state.D & ~state.aX;
        state.aX ^= state.aa;
        state.aa = state.cz & ~state.L;
        state.aa ^= state.v;
        state.aE = state.D & ~state.aa;
        state.aE ^= state.f;
        state.aE = state.aG & state.aE;
        state.aE ^= state.cj;
        state.aa = state.D & ~state.aa;
        state.aa ^= state.by;
        state.aa = state.aG & ~state.aa;
        state.by = state.D & ~state.cz;
        state.by ^= state.cm;
        state.by = state.aG & state.by;
        state.by ^= state.aX;
        // aX must capture br | by before by is narrowed to by & br on the next line. In a lane
        // with by=1 and br=0, aX gets 1 while by drops to 0.
        state.aX = state.br | state.by;
        state.by = state.by & state.br;
        state.bx = state.cz ^ state.bx;
        state.cy = state.bx ^ state.cy;
        state.ck = state.cy ^ state.ck;
        state.cy = state.br | state.ck;
        state.cy ^= state.aE;
        // be is updated first, and cy is then taken from the new be. cy therefore reflects this
        // call's changes.
        state.be ^= state.cy;
        state.cy = state.aP ^ state.be;
        state.ck = state.br & state.ck;
        state.ck ^= state.aE;
        state.ci ^= state.ck;
        // ci, fed from the ck value above, now selects which lanes of bp, g, ag and aF are kept or
        // inverted. Several pairs repeat the same product: bB and ag are both M & ci, and g and cr
        // are both M & ~ci. Each copy is then changed on its own path.
        state.bp = state.ci & state.bp;
        state.bp ^= state.bB;
        state.P ^= state.bp;
        state.bp = state.ci ^ state.M;
        state.bB = state.M & state.ci;
        state.g = state.ci & ~state.g;
        state.g ^= state.cr;
        state.aG ^= state.g;
        state.g = state.M & ~state.ci;
        state.cr = state.M & ~state.ci;
        state.ag = state.ci & ~state.ag;
        state.ag ^= state.cq;
        state.F ^= state.ag;
        state.ag = state.M & state.ci;
        state.aF = state.aF & ~state.ci;
        state.aF ^= state.cq;
        state.aF ^= state.bY;
        state.at = state.bx ^ state.at;
        state.aa = state.at ^ state.aa;
        state.aX ^= state.aa;
        state.I ^= state.aX;
        state.bS = state.I & state.bS;
        state.bS ^= state.aq;
        state.cf ^= state.bS;
        state.cs = state.I & state.cs;
        state.cs ^= state.cE;
        state.h ^= state.cs;
        state.am = state.I & ~state.am;
        state.am ^= state.aw;
        state.V ^= state.am;
        // am, aw, cs and cE all start as V & F. Each one then takes a different later XOR or mask,
        // so they hold different values at the end of the call.
        state.am = state.V & state.F;
        state.aw = state.V & state.F;
        state.cs = state.V & state.F;
        state.cE = state.V & state.F;
        state.bJ = state.I & ~state.bJ;
        state.bJ ^= state.b;
        state.v ^= state.bJ;
        state.bJ = state.aG | state.v;
        state.by ^= state.aa;
        state.bT ^= state.by;
        // From here bT is the selector. Each target is formed as (x & bT) or (bT & ~x), XORed with
        // a partner field, and then masked with c, either OR c to force lanes on or AND ~c to
        // force them off.
        state.bk = state.bk & state.bT;
        state.bk ^= state.cp;
        state.ai = state.ai & state.bT;
        state.ai ^= state.aT;
        state.ai = state.ai & ~state.c;
        state.ai ^= state.bk;
        state.bk = state.bT & ~state.aD;
        state.bk ^= state.ct;
        state.bk |= state.c;
        state.ct = state.bT & ~state.bM;
        state.ct ^= state.t;
        state.ct = state.ct | state.c;
        state.aQ = state.bT & ~state.aQ;
        state.aQ ^= state.bM;
        state.aQ = state.c & state.aQ;
        state.ae = state.ae & state.bT;
        state.ae ^= state.O;
        state.cp = state.bT | state.cp;
        state.cp ^= state.aD;
        state.bk ^= state.cp;
        state.aQ ^= state.cp;
        state.aY ^= state.bT;
        state.ct ^= state.aY;
        state.cl = state.bT & state.cl;
        state.cl ^= state.aT;
        state.cl = state.cl | state.c;
        state.cl ^= state.ae;
        state.ae = state.t & ~state.bT;
        state.ae = state.c | state.ae;
        state.aT = state.bT & ~state.aT;
        state.aT ^= state.aR;
        state.ae ^= state.aT;
        state.aT = state.bT & ~state.y;
        state.aT ^= state.au;
        state.aT = state.aT & ~state.c;
        state.t ^= state.bT;
        state.aT ^= state.t;
        state.bG = state.bT & ~state.bG;
        state.bG ^= state.cc;
        state.bG = state.c | state.bG;
        state.cB = state.bT & state.cB;
        state.cB ^= state.cD;
        state.bG ^= state.cB;
        // cB and cD both start as H & ~f, just as t, au and bs below all start as H & ~cc. These
        // shared products are computed once for each copy because each copy is overwritten
        // differently afterwards.
        state.cB = state.H & ~state.f;
        state.cD = state.H & ~state.f;
        state.cD ^= state.bs;
        state.cD = state.cD & ~state.br;
        state.cc = state.bY | state.f;
        state.t = state.H & ~state.cc;
        state.au = state.H & ~state.cc;
        state.au ^= state.bs;
        state.bs = state.H & ~state.cc;
        // (H & ~cc) ^ cc equals H | cc, where cc = bY | f. In a lane with H=0 and cc=1 the result
        // is 1.
        state.bs ^= state.cc;
        state.cc = state.bY & state.f;
        state.aR = state.f & ~state.bY;
        state.cD ^= state.aR;
        state.cD = state.Z | state.cD;
        state.cD ^= state.X;
        state.X = state.H & ~state.aR;
        state.X ^= state.aR;
        state.X = state.br & ~state.X;
        state.X ^= state.bO;
        state.X = state.Z | state.X;
        state.bO = state.f & ~state.aR;
        state.aY = state.br | state.bO;
        state.aN ^= state.bO;
        state.cv ^= state.aN;
        state.aN = state.H & state.aR;
        state.aN ^= state.aR;
        state.cp = state.aN & state.br;
        state.cp ^= state.bO;
        state.cp = state.Z | state.cp;
        state.ao ^= state.aN;
        state.ao = state.Z | state.ao;
        state.bO = state.br | state.aN;
        state.bO ^= state.bI;
        state.cp ^= state.bO;
        state.aY ^= state.aN;
        state.aY = state.aY & ~state.Z;
        // aN is bY ^ f using f as updated near the top of the call. The later update of f does not
        // reach it. The value is read several more times before aN is finally overwritten on the
        // last line.
        state.aN = state.bY ^ state.f;
        state.aW ^= state.aN;
        state.aW = state.aW & ~state.br;
        state.aW ^= state.bs;
        state.aY ^= state.aW;
        state.aY = state.bt & ~state.aY;
        state.aY ^= state.cp;
        state.bF ^= state.aY;
        state.aY = state.A & state.bF;
        state.aY = state.aY & ~state.I;
        state.aY = state.bb | state.aY;
        // cp = k ^ bF is used twice: aW keeps the lanes where A is also set, and bs becomes cp ^
        // A. With k=1, bF=0 and A=1, cp is 1, aW is 1 and bs is 0.
        state.cp = state.k ^ state.bF;
        state.aW = state.A & state.cp;
        state.bs = state.cp ^ state.A;
        state.bO = state.k & ~state.bF;
        state.bI = state.A & state.bO;
        state.bI ^= state.k;
        state.aD = state.bI | state.I;
        state.aD ^= state.k;
        state.aD = state.bb | state.aD;
        state.bM = state.A & state.bO;
        state.by = state.I & ~state.bM;
        state.by ^= state.k;
        state.aa = state.I & ~state.bM;
        state.aa ^= state.cp;
        state.bM = state.I & state.bM;
        state.bM = state.A ^ state.bM;
        state.bM = state.bM & ~state.bb;
        state.bM ^= state.aa;
        state.aa = state.A & ~state.bO;
        state.aa ^= state.bF;
        // (A & ~bF) ^ bF equals A | bF. A=0 and bF=1 give 0 ^ 1 = 1, and A=1 with bF=1 also gives
        // 1.
        state.b = state.A & ~state.bF;
        state.b ^= state.bF;
        state.bS = state.b & ~state.I;
        state.bS ^= state.A;
        state.bS = state.bb | state.bS;
        state.b = state.b & ~state.I;
        state.ct = state.bF & ~state.ct;
        state.ct ^= state.aQ;
        // L changes here, so all reads of L after this point see the new value. The earlier steps
        // near the top of the call used the entry value.
        state.L ^= state.ct;
        // From the updated L and h this builds ct = h ^ L, aQ = h & L, at = h | L, and both aq and
        // aX = L & ~h, while bx and cq both become h & ~L. Example lane with h=1 and L=0: ct=1,
        // aQ=0, at=1, aq=aX=0, bx=cq=1.
        state.ct = state.h ^ state.L;
        state.aQ = state.h & state.L;
        state.aq = state.L & ~state.aQ;
        state.aX = state.L & ~state.h;
        state.at = state.h | state.L;
        state.bx = state.at & ~state.L;
        state.cq = state.h & ~state.L;
        state.cl = state.bF & ~state.cl;
        state.cl ^= state.bk;
        state.aL ^= state.cl;
        state.cl = state.bF & state.k;
        state.cl = state.A & state.cl;
        state.cl ^= state.bO;
        state.cl = state.I & state.cl;
        state.bk = state.k | state.bF;
        state.ck = state.A & ~state.bk;
        state.ck ^= state.bO;
        state.ck = state.ck & ~state.I;
        state.bO = state.bk ^ state.A;
        state.cl ^= state.bO;
        state.aD ^= state.cl;
        state.aW ^= state.bk;
        state.aW = state.aW | state.I;
        state.aW ^= state.bI;
        // ai is recomputed from bF and bG and folded into ap. ai is then reused as the scratch
        // value I & ~(A & ~bF).
        state.ai = state.bF & ~state.ai;
        state.ai ^= state.bG;
        state.ap ^= state.ai;
        state.ai = state.A & ~state.bF;
        state.ai = state.I & ~state.ai;
        state.bG = state.A & state.bF;
        state.bG ^= state.cp;
        state.bG = state.bG | state.I;
        state.bG ^= state.k;
        state.bG = state.bG & ~state.bb;
        state.bG ^= state.aW;
        state.bG = state.c & ~state.bG;
        state.bG ^= state.aD;
        state.bE ^= state.bG;
        state.aT = state.bF & ~state.aT;
        state.aT ^= state.ae;
        state.p ^= state.aT;
        state.aT = state.bF & ~state.k;
        state.ae = state.bF & ~state.aT;
        state.ae = state.I & ~state.ae;
        state.ae = state.bb | state.ae;
        state.ae ^= state.by;
        state.ae = state.c & ~state.ae;
        state.b ^= state.aT;
        state.b = state.bb | state.b;
        state.b ^= state.ck;
        state.b = state.c & state.b;
        state.b ^= state.bM;
        // N changes here. The long block that follows mixes N, F, V, h, p and aL into many
        // temporaries that are all consumed before the al selection further down.
        state.N ^= state.b;
        state.b = state.N & state.F;
        state.bM = state.V & state.b;
        state.bM ^= state.N;
        state.bM = state.aL & ~state.bM;
        state.ck = state.V & state.b;
        state.by = state.V & ~state.N;
        state.by ^= state.F;
        state.by = state.by | state.aL;
        state.bG = state.N & state.h;
        state.aD = state.h & ~state.bG;
        state.cE ^= state.N;
        state.aW = state.V & ~state.N;
        state.cp = state.N & ~state.h;
        // cl = F ^ N marks the lanes where F and N differ. bO then keeps V & ~cl, adds F, masks it
        // with aL and adds N back.
        state.cl = state.F ^ state.N;
        state.bO = state.V & ~state.cl;
        state.bO ^= state.F;
        state.bO = state.aL & state.bO;
        state.bO ^= state.N;
        state.aE = state.V & ~state.cl;
        state.aE ^= state.b;
        state.aE = state.aE & ~state.aL;
        state.cz = state.V & state.cl;
        state.cm = state.V & state.cl;
        state.aw ^= state.cl;
        state.aw = state.aw & ~state.aL;
        state.cj = state.V & ~state.cl;
        state.cu = state.N & state.p;
        state.cA = state.F | state.N;
        state.aW ^= state.cA;
        state.bh = state.aW | state.aL;
        state.bh ^= state.cm;
        state.bM ^= state.aW;
        state.cA = state.V & ~state.cA;
        state.cA ^= state.b;
        state.aw ^= state.cA;
        state.cA = state.aL & state.cA;
        // b and aW are overwritten here only after their earlier values have been consumed by bM,
        // cz and the aL masks above.
        state.b = state.h & ~state.N;
        state.aW = state.F & ~state.N;
        state.cz ^= state.aW;
        state.by ^= state.cz;
        state.cz = state.aW | state.aL;
        state.cw = state.V & ~state.aW;
        state.cs ^= state.aW;
        state.aV = state.cs & ~state.aL;
        state.aV ^= state.cE;
        state.cs = state.cs & ~state.aL;
        state.cs ^= state.F;
        state.aW = state.aW | state.N;
        state.ch = state.V & state.aW;
        state.ch = state.ch & ~state.aL;
        state.cj ^= state.aW;
        state.cj = state.aL & state.cj;
        state.cj ^= state.cm;
        state.cm = state.V & state.aW;
        state.cm ^= state.aW;
        state.cm = state.cm & ~state.aL;
        state.cm ^= state.cE;
        state.cE = state.N | state.h;
        state.aW = state.cE & ~state.h;
        state.bj = state.p | state.aW;
        // bZ = N & ~F feeds ck, cw and am before it is replaced below by N ^ h.
        state.bZ = state.N & ~state.F;
        state.ck ^= state.bZ;
        state.cA ^= state.ck;
        state.ck = state.ck & ~state.aL;
        state.ck ^= state.N;
        state.cw ^= state.bZ;
        state.cz = state.cw ^ state.cz;
        state.cw = state.V & state.bZ;
        state.cw ^= state.cl;
        state.ch = state.cw ^ state.ch;
        state.am = state.bZ ^ state.am;
        state.cw = state.am & ~state.aL;
        state.cw = state.bZ ^ state.cw;
        state.am = state.am & ~state.aL;
        state.am ^= state.V;
        state.bZ = state.N ^ state.h;
        state.cl = state.A & state.aT;
        state.ai = state.cl ^ state.ai;
        state.ai = state.ai & ~state.bb;
        state.cl = state.I & ~state.aT;
        state.cl ^= state.bs;
        state.ai ^= state.cl;
        state.ae = state.ai ^ state.ae;
        state.ae = state.ae ^ state.H;
        state.aT = state.A & ~state.aT;
        state.aT ^= state.bk;
        state.bk = state.I & ~state.aT;
        state.bk ^= state.aa;
        state.bS = state.bk ^ state.bS;
        state.bS = state.c & ~state.bS;
        state.aT = state.I & state.aT;
        state.aT = state.bI ^ state.aT;
        state.aY = state.aT ^ state.aY;
        state.bS = state.aY ^ state.bS;
        // T takes the XOR of the bS chain. bS and aY both restart as h & T, and bx becomes T & ~bx
        // from its earlier h & ~L value.
        state.T ^= state.bS;
        state.bS = state.h & state.T;
        state.aY = state.h & state.T;
        state.bx = state.T & ~state.bx;
        state.t ^= state.aN;
        state.cC ^= state.t;
        state.cB ^= state.aN;
        state.S ^= state.cB;
        state.X ^= state.S;
        state.S = state.H & ~state.aN;
        state.S ^= state.bY;
        state.S = state.S & ~state.Z;
        state.S ^= state.au;
        state.S = state.bt & ~state.S;
        state.S ^= state.X;
        // u changes here. S then becomes (e | u) & ~e, which equals u & ~e. With e=0 and u=1, S is
        // 1. With e=1, S is 0 whatever u is.
        state.u ^= state.S;
        state.S = state.e | state.u;
        state.S = state.S & ~state.e;
        // X, au, bY and cB all start as K | S, reading K before K is rebuilt near the end of the
        // call.
        state.X = state.K | state.S;
        state.X ^= state.e;
        state.au = state.K | state.S;
        state.bY = state.K | state.S;
        state.cB = state.K | state.S;
        state.t = state.e & ~state.u;
        state.t = state.t & ~state.K;
        state.t ^= state.S;
        state.t = state.bK & ~state.t;
        state.S = state.u & state.e;
        state.aT = state.e & ~state.S;
        state.bI = state.K | state.aT;
        state.bI ^= state.S;
        // S is recomputed as u & ~e because the previous line overwrote it with u & e. Both forms
        // are needed in turn.
        state.S = state.u & ~state.e;
        state.au ^= state.S;
        state.au = state.bK & ~state.au;
        state.bk = state.S & ~state.K;
        state.bk = state.bK & ~state.bk;
        state.S = state.S & ~state.K;
        state.S ^= state.aT;
        state.au ^= state.S;
        state.bk ^= state.S;
        state.S = state.bK & state.u;
        state.aT = state.u ^ state.e;
        state.bY ^= state.aT;
        state.S ^= state.bY;
        state.bY = state.bK & state.aT;
        state.bY ^= state.X;
        state.bY = state.bY & state.m;
        state.X = state.K | state.aT;
        state.X ^= state.u;
        state.t ^= state.X;
        state.bY ^= state.t;
        // t keeps the lanes of bY where bu is set, and bY then keeps the lanes where bu is clear.
        // t must be read first. For example, with bY=1 and bu=1, t gets 1 and bY drops to 0.
        state.t = state.bu & ~state.bY;
        state.bY = state.bY & ~state.bu;
        state.X = state.K | state.aT;
        state.X ^= state.e;
        state.aa = state.bK & ~state.X;
        state.aa ^= state.cB;
        state.aa = state.m & state.aa;
        state.aa ^= state.au;
        state.t ^= state.aa;
        // al changes here and then acts as the selector for eight fields, each formed as (al & x)
        // or (al & ~x) XORed with a partner. That pairs cw with ck, bM with cz, aV with cm, cs
        // with ch, aE with aw, bh with cj, cA with by, and am with bO.
        state.al ^= state.t;
        state.cw = state.al & state.cw;
        state.cw ^= state.ck;
        state.bM = state.al & state.bM;
        state.bM ^= state.cz;
        state.aV = state.al & ~state.aV;
        state.aV ^= state.cm;
        state.cs = state.al & ~state.cs;
        state.cs ^= state.ch;
        state.aE = state.al & ~state.aE;
        state.aE ^= state.aw;
        state.bh = state.al & state.bh;
        state.bh ^= state.cj;
        state.cA = state.al & ~state.cA;
        state.cA ^= state.by;
        state.am = state.al & state.am;
        state.am ^= state.bO;
        state.bY ^= state.aa;
        state.ab ^= state.bY;
        state.X = state.bK & ~state.X;
        state.X ^= state.e;
        state.X = state.m & ~state.X;
        state.X ^= state.S;
        state.aT = state.bK & state.aT;
        state.aT ^= state.bI;
        state.aT = state.m & state.aT;
        state.aT ^= state.bk;
        state.bk = state.bu & ~state.aT;
        state.bk ^= state.X;
        state.l ^= state.bk;
        // (l & ~P) ^ P equals l | P, and S = (l & P) ^ P equals P & ~l. In a lane with l=0 and
        // P=1, bk is 1 and S is 1. With l=1 and P=1, bk is 1 and S is 0.
        state.bk = state.l & ~state.P;
        state.bk ^= state.P;
        state.bI = state.l & state.P;
        state.S = state.l & state.P;
        state.S ^= state.P;
        state.bY = state.S & ~state.bE;
        state.bY ^= state.bI;
        state.S = state.S & ~state.bE;
        state.bI = state.l & ~state.P;
        state.aT = state.aT & ~state.bu;
        state.aT ^= state.X;
        state.aT ^= state.bt;
        // This derives several values from aT and aF. aa and bO are both aT | aF, aw is aT ^ aF,
        // ch is aF & aT, cm is aF & ~aT, and cz = aF & ~cm, which equals aF & aT. Example lane
        // with aT=0 and aF=1: X=0, aa=1, aw=1, ch=0, cm=1, cz=0.
        state.X = state.aT & ~state.aF;
        state.aa = state.X | state.aF;
        state.bO = state.aT | state.aF;
        state.by = state.ap | state.bO;
        state.cj = state.ap | state.bO;
        state.aw = state.aT ^ state.aF;
        state.ch = state.aF & state.aT;
        state.cm = state.aF & ~state.aT;
        state.cj ^= state.cm;
        state.cz = state.aF & ~state.cm;
        state.ck = state.H & state.aN;
        state.ck ^= state.cc;
        state.bv ^= state.ck;
        state.bv = state.bv & ~state.Z;
        state.bv ^= state.cC;
        state.bv = state.bt & state.bv;
        state.bv ^= state.cD;
        // bC changes here and is the main selector for the rest of the call. Many fields are
        // rebuilt as (bC & x) or (bC & ~x) XORed with a partner, then gated by E, K, cF or M.
        state.bC ^= state.bv;
        state.bv = state.a ^ state.bC;
        state.cD = state.K | state.bC;
        state.cC = state.bC & ~state.W;
        state.cC ^= state.bL;
        state.cC = state.E | state.cC;
        state.ck = state.ba & ~state.bC;
        state.ck ^= state.cF;
        state.ck = state.E | state.ck;
        state.ca = state.bC & ~state.ca;
        state.ca ^= state.d;
        state.cC ^= state.ca;
        state.ca = state.bC & state.o;
        state.ca ^= state.s;
        state.ca = state.E | state.ca;
        state.ca ^= state.bv;
        state.bL = state.bC & ~state.bL;
        state.bL ^= state.W;
        state.bL = state.E | state.bL;
        // (bC & ba) ^ ba equals ba & ~bC. The next steps give (W & ~E) ^ W, which equals W & E.
        // With W=1 and E=1 the result is 0 ^ 1 = 1. With E=0 it is 1 ^ 1 = 0.
        state.W = state.bC & state.ba;
        state.W ^= state.ba;
        state.bv = state.W & ~state.E;
        state.bv ^= state.W;
        state.bv = state.bv | state.M;
        state.W = state.bC & ~state.aP;
        state.s = state.be & state.W;
        state.d = state.W ^ state.be;
        state.d = state.d & state.K;
        state.d = state.d & ~state.cF;
        state.cc = state.W & state.K;
        state.cg = state.bC & ~state.cg;
        state.cg ^= state.bH;
        state.r ^= state.cg;
        state.bv ^= state.r;
        // bi changes here. The block after it uses bi, P, l and bE to build bk, bv, au, ai, cB,
        // bs, cx, ce, t and bH, and these are later selected by bn.
        state.bi ^= state.bv;
        state.bv = state.P ^ state.bi;
        state.r = state.bv ^ state.l;
        state.r = state.r | state.bE;
        state.cg = state.l & ~state.bv;
        state.bH = state.l & ~state.bv;
        state.bH ^= state.bv;
        state.bH = state.bH | state.bE;
        state.t = state.bi & ~state.P;
        state.bI ^= state.t;
        state.bI = state.bE & state.bI;
        state.bI = state.bk ^ state.bI;
        state.au = state.bi & ~state.t;
        state.au = state.l & ~state.au;
        state.au = state.t ^ state.au;
        state.au = state.au | state.bE;
        state.cB = state.l & state.t;
        state.cB = state.cB & ~state.bE;
        state.ai = state.t & ~state.bE;
        state.ai = state.l ^ state.ai;
        state.cl = state.t ^ state.l;
        state.bs = state.cl | state.bE;
        state.bs = state.bk ^ state.bs;
        state.bk = state.l & ~state.t;
        state.bk = state.bv ^ state.bk;
        state.bv = state.bk | state.bE;
        // bv takes bk | bE on the line before, and only then is bk replaced by bk ^ bE. Reversing
        // the two would feed the XORed value into bv.
        state.bk = state.bk ^ state.bE;
        state.i = state.P & ~state.bi;
        state.cg ^= state.i;
        state.S = state.cg ^ state.S;
        state.cg = state.bi | state.i;
        state.aH = state.l & state.cg;
        state.aH ^= state.i;
        state.cx = state.bE & state.cg;
        state.cx = state.cl ^ state.cx;
        state.cl = state.l & state.cg;
        state.cl ^= state.t;
        state.cl ^= state.bE;
        state.ce = state.l & state.cg;
        state.ce ^= state.bi;
        state.ce = state.ce | state.bE;
        state.i = state.l & state.i;
        state.i ^= state.t;
        state.ce ^= state.i;
        state.i = state.l & state.bi;
        state.au ^= state.i;
        state.i = state.l & state.bi;
        state.t = state.P & state.bi;
        state.i ^= state.t;
        state.bH ^= state.i;
        state.t = state.t ^ state.l;
        state.bv ^= state.t;
        state.t = state.bi | state.P;
        state.t = state.l & ~state.t;
        state.t ^= state.cg;
        state.t = state.t & ~state.bE;
        state.t ^= state.aH;
        state.aS = state.bC & ~state.aS;
        state.aS ^= state.aU;
        state.aS = state.aS & ~state.E;
        // aU = aP ^ bC is folded into cc and, through bU, into i. All of these feed the d value
        // that updates bn.
        state.aU = state.aP ^ state.bC;
        state.cc ^= state.aU;
        state.cc = state.cF | state.cc;
        state.aH = state.be & state.bC;
        state.cg = state.aP & state.bC;
        state.aH ^= state.cg;
        state.aH = state.K | state.aH;
        state.i = state.be & ~state.cg;
        state.i = state.cg ^ state.i;
        state.i = state.i & ~state.cF;
        state.bX = state.be & ~state.cg;
        state.bX ^= state.W;
        state.bX = state.bX & ~state.K;
        state.bD = state.be & ~state.cg;
        state.bD ^= state.bC;
        state.bX ^= state.bD;
        state.d ^= state.bX;
        state.d = state.bK | state.d;
        state.bX = state.be & state.cg;
        state.bX ^= state.W;
        state.bX = state.bX & ~state.K;
        state.bD = state.bC & ~state.cg;
        state.bD = state.be & ~state.bD;
        state.bU = state.be & state.cg;
        state.bU = state.K | state.bU;
        state.bU ^= state.aU;
        state.i ^= state.bU;
        state.d ^= state.i;
        // bn changes here and selects which lanes of aa, au, bv, an, bN, r, X, cm, ce, cB, bH, S
        // and bs come from each side. Each is then gated by ap or cf.
        state.bn ^= state.d;
        state.aa = state.bn & state.aa;
        state.aa ^= state.cm;
        state.aa = state.ap | state.aa;
        state.d = state.bn & ~state.cm;
        state.d ^= state.cm;
        state.i = state.ap | state.d;
        state.bU = state.bn & ~state.cm;
        state.aU = state.bn & state.cm;
        state.aU ^= state.aF;
        state.au = state.bn & state.au;
        state.au ^= state.bv;
        state.bv = state.bn & state.aT;
        state.bv ^= state.aw;
        state.bQ = state.ap | state.bv;
        state.bw = state.ap | state.bv;
        state.an = state.bn & state.aw;
        state.by ^= state.an;
        state.an = state.bn & state.X;
        state.bN = state.bn & state.aT;
        state.bN = state.bN & ~state.ap;
        state.bN ^= state.aU;
        state.r = state.bn & ~state.r;
        state.r ^= state.ai;
        state.r = state.cf & state.r;
        state.X = state.X ^ state.bn;
        state.X = state.ap | state.X;
        state.X ^= state.d;
        state.d = state.bn & state.cm;
        state.d ^= state.cm;
        state.d = state.d & ~state.ap;
        state.ai = state.ap & ~state.bn;
        state.cm = state.bn & state.cm;
        state.cm ^= state.aT;
        state.cm = state.ap | state.cm;
        state.aU = state.bn & ~state.aT;
        state.aU ^= state.aF;
        state.aM = state.aU & state.ap;
        state.aM ^= state.bv;
        state.bw ^= state.aU;
        state.ch = state.bn & state.ch;
        state.ch ^= state.bO;
        state.bQ ^= state.ch;
        state.ch = state.bn & ~state.aF;
        state.ch ^= state.aT;
        state.cm ^= state.ch;
        state.ce = state.bn & ~state.ce;
        state.ce ^= state.t;
        state.ch = state.bn & ~state.aT;
        state.ch ^= state.bO;
        state.cB = state.bn & ~state.cB;
        state.cB ^= state.bk;
        state.r ^= state.cB;
        state.o ^= state.r;
        state.r = state.bn & ~state.aw;
        state.r ^= state.cz;
        state.r = state.ap | state.r;
        state.r ^= state.ch;
        state.ch = state.bn & state.aT;
        state.ch ^= state.aT;
        state.i ^= state.ch;
        state.cl = state.cl | state.bn;
        state.cl = state.t ^ state.cl;
        state.bH = state.bn & ~state.bH;
        state.bH = state.bI ^ state.bH;
        state.bH = state.bH & state.cf;
        state.bH ^= state.au;
        state.bb ^= state.bH;
        state.S = state.bn & state.S;
        state.S = state.bY ^ state.S;
        state.S = state.cf & ~state.S;
        state.S = state.ce ^ state.S;
        state.S = state.S ^ state.ay;
        // ce keeps the bitwise complement of the final S, so both polarities remain in state. ce
        // is not written again in this call.
        state.ce = ~state.S;
        state.bs = state.bn & ~state.bs;
        state.bs = state.cx ^ state.bs;
        state.bs = state.cf & ~state.bs;
        state.bs = state.cl ^ state.bs;
        state.bs = state.bs ^ state.K;
        // cl keeps the complement of bs, which at this point includes the XOR with K. Neither
        // field is written again before the call returns.
        state.cl = ~state.bs;
        state.aw ^= state.bn;
        state.aa = state.aw ^ state.aa;
        state.bR = state.bC & state.bR;
        state.bR = state.cF ^ state.bR;
        state.bL = state.bR ^ state.bL;
        state.bL = state.M | state.bL;
        state.bR = state.be & state.bC;
        state.bR = state.bC ^ state.bR;
        state.bR = state.bR & ~state.K;
        state.bR = state.aP ^ state.bR;
        state.bR = state.cF | state.bR;
        state.aw = state.be & ~state.bC;
        state.aw = state.aw & ~state.K;
        state.a = state.bC & ~state.a;
        state.a = state.B ^ state.a;
        state.ck = state.a ^ state.ck;
        state.bL = state.ck ^ state.bL;
        // Z changes here and becomes the selector for the ae-based values below. bL and ck both
        // start as Z & ~ae.
        state.Z = state.bL ^ state.Z;
        state.bL = state.Z & ~state.ae;
        state.ck = state.Z & ~state.ae;
        state.av = state.bC & ~state.av;
        state.av = state.ba ^ state.av;
        state.av = state.av & ~state.E;
        state.bA = state.bC & ~state.bA;
        state.bA = state.af ^ state.bA;
        state.aS = state.bA ^ state.aS;
        state.aS = state.aS & ~state.M;
        state.aS = state.cC ^ state.aS;
        // ad changes here and gates four pairs. Each result is folded into bu, am, aI or k, and
        // three of the results also get complement copies: cs = ~bu, aE = ~am and cw = ~aI. None
        // of those complement fields is written again later in the call.
        state.ad = state.aS ^ state.ad;
        state.cs = state.ad & ~state.cs;
        state.cs = state.cA ^ state.cs;
        state.bu = state.cs ^ state.bu;
        state.cs = ~state.bu;
        state.am = state.ad & state.am;
        state.am = state.aE ^ state.am;
        state.am = state.am ^ state.cF;
        state.aE = ~state.am;
        state.cw = state.ad & ~state.cw;
        state.cw = state.bh ^ state.cw;
        state.aI = state.cw ^ state.aI;
        state.cw = ~state.aI;
        state.aV = state.ad & state.aV;
        state.aV = state.bM ^ state.aV;
        state.k = state.aV ^ state.k;
        // aV = bC ^ be is folded into aH, and aV is then replaced by aP | bC, which the following
        // steps use as a mask together with be and K.
        state.aV = state.bC ^ state.be;
        state.aH = state.aV ^ state.aH;
        state.aV = state.aP | state.bC;
        state.bM = state.be & ~state.aV;
        state.bM = state.cg ^ state.bM;
        state.cg = state.be & state.aV;
        state.cg = state.aV ^ state.cg;
        state.cg = state.K | state.cg;
        state.cg = state.bM ^ state.cg;
        state.s = state.aV ^ state.s;
        state.s = state.s & ~state.cF;
        state.s = state.cg ^ state.s;
        state.cg = state.be & ~state.aV;
        state.cg = state.aP ^ state.cg;
        state.cg = state.cg & ~state.K;
        state.cg = state.cy ^ state.cg;
        state.cc = state.cg ^ state.cc;
        state.cg = state.be & ~state.aV;
        state.cg = state.W ^ state.cg;
        state.cg = state.cg & state.K;
        state.cg = state.aP ^ state.cg;
        state.bR = state.cg ^ state.bR;
        state.bR = state.bR | state.bK;
        state.bR = state.s ^ state.bR;
        // This is the second update of f in one call. Steps before it used the value from the
        // first update, and everything after it uses the new one. The block then recomputes many
        // products of f with v, Z, ae and aG.
        state.f ^= state.bR;
        state.bR = state.f & ~state.aG;
        state.s = state.f & ~state.ae;
        state.cg = state.f & ~state.s;
        state.cg = state.Z & ~state.cg;
        state.ck = state.s ^ state.ck;
        state.W = state.s ^ state.Z;
        state.cy = state.Z & state.s;
        state.bM = state.Z & state.s;
        state.bh = state.f & ~state.aG;
        state.bh = state.v ^ state.bh;
        state.cA = state.f & ~state.v;
        state.aS = state.f ^ state.v;
        state.cC = state.aG | state.aS;
        state.bA = state.aS & ~state.aG;
        state.af = state.aG | state.aS;
        state.ba = state.aS & ~state.aG;
        state.a = state.Z & state.f;
        state.cx = state.Z & ~state.f;
        state.bY = state.aG | state.f;
        state.bY = state.aS ^ state.bY;
        state.aS = state.v | state.f;
        state.bH = state.aG | state.aS;
        state.aS = state.aS & ~state.v;
        state.au = state.aG | state.aS;
        state.bH = state.aS ^ state.bH;
        state.aS = state.Z & state.f;
        state.bI = state.Z & ~state.f;
        state.t = state.ae | state.f;
        state.ch = state.t ^ state.Z;
        state.cz = state.Z & ~state.t;
        state.cz = state.ae ^ state.cz;
        state.cB = state.Z & ~state.t;
        state.bL = state.t ^ state.bL;
        state.bL = state.aT & ~state.bL;
        state.t = state.Z & ~state.f;
        state.t = state.s ^ state.t;
        state.bk = state.f & state.v;
        state.bO = state.v & ~state.bk;
        state.cC = state.bO ^ state.cC;
        state.ba = state.bO ^ state.ba;
        state.aU = state.aG | state.bO;
        state.aU = state.bO ^ state.aU;
        // bJ absorbs f & v here, with both f and v already updated in this call. The result is
        // read again in the D-based steps further down.
        state.bJ ^= state.bk;
        state.bk = state.ae & ~state.f;
        state.bO = state.Z & ~state.bk;
        state.cg ^= state.bk;
        state.aS ^= state.bk;
        state.bM ^= state.bk;
        state.bv = state.bk | state.f;
        state.cy ^= state.bv;
        state.bO = state.bv ^ state.bO;
        state.bO = state.aT & state.bO;
        state.bv = state.Z & ~state.bk;
        state.bv = state.bk ^ state.bv;
        state.as = state.Z & state.bk;
        state.as = state.s ^ state.as;
        state.bI = state.bk ^ state.bI;
        state.cb = state.bk ^ state.Z;
        state.aK = state.Z & state.f;
        state.aK = state.ae ^ state.aK;
        state.aJ = state.ae ^ state.f;
        state.R = state.Z & state.aJ;
        state.R = state.ae ^ state.R;
        state.aO = state.aJ ^ state.Z;
        state.cx ^= state.aJ;
        state.aJ = state.v & ~state.f;
        state.bR ^= state.aJ;
        state.ar = state.f ^ state.aG;
        state.aV = state.aV & ~state.bC;
        // K is rebuilt here from bD, bX, cF, bK and cc and folded into bl. Every read of K above
        // this line used the value from the start of the call.
        state.K = state.K | state.aV;
        state.K ^= state.bD;
        state.K = state.K & ~state.cF;
        state.bD = state.be & ~state.bC;
        state.bD ^= state.bC;
        state.bX ^= state.bD;
        state.K ^= state.bX;
        state.K = state.K & ~state.bK;
        state.K ^= state.cc;
        state.bl ^= state.K;
        // K is reused once more, as aL & ~bl. bD, bf and the starting J share that same product,
        // and bX and bo are both bl | aL. J then becomes (aL & ~bl) ^ aL, which equals aL & bl:
        // aL=1 and bl=1 give 0 ^ 1 = 1.
        state.K = state.aL & ~state.bl;
        state.cc = state.aL ^ state.bl;
        state.bX = state.bl | state.aL;
        state.bD = state.aL & ~state.bl;
        state.bo = state.bl | state.aL;
        state.bf = state.aL & ~state.bl;
        state.J = state.aL & ~state.bl;
        state.J ^= state.aL;
        state.J = state.J & state.bi;
        state.J = state.bE & ~state.J;
        state.aA = state.bC & ~state.aA;
        state.aA ^= state.B;
        state.av ^= state.aA;
        state.av = state.av | state.M;
        state.av ^= state.ca;
        // D changes here. The remaining steps combine D with T, h, L, ab and the values from the f
        // block to produce av, B, bS, bg, aA, bV, cq, cC, af, aJ, bA and cA.
        state.D ^= state.av;
        state.av = state.at & ~state.D;
        state.av = state.L ^ state.av;
        state.av = state.T | state.av;
        state.ca = state.cq & ~state.D;
        state.ca ^= state.cq;
        state.aA = state.ca & ~state.T;
        state.cA = state.cA & state.D;
        state.cA ^= state.aU;
        state.cA = state.L & state.cA;
        state.B = state.D | state.at;
        state.B = state.h ^ state.B;
        state.B = state.T & ~state.B;
        state.bA = state.D & ~state.bA;
        state.bA = state.bH ^ state.bA;
        state.bH = state.aX & ~state.D;
        state.bV = state.D | state.L;
        state.bV = state.L ^ state.bV;
        state.aA = state.bV ^ state.aA;
        state.bS = state.bV ^ state.bS;
        state.bS = state.ab & ~state.bS;
        state.bS = state.aA ^ state.bS;
        state.bV = state.bV & ~state.T;
        // aA starts as D | h only so that bg, n and the later aA can take T & ~aA. aA is
        // overwritten only after those two reads.
        state.aA = state.D | state.h;
        state.bg = state.T & ~state.aA;
        state.bg = state.aX ^ state.bg;
        state.bg = state.ab & state.bg;
        state.n = state.T & ~state.aA;
        state.n = state.bH ^ state.n;
        state.bg = state.n ^ state.bg;
        state.aA = state.T & ~state.aA;
        state.aA = state.L ^ state.aA;
        state.aA = state.ab & ~state.aA;
        state.aq = state.D | state.aq;
        state.aq = state.at ^ state.aq;
        state.bx = state.aq ^ state.bx;
        state.aA = state.bx ^ state.aA;
        state.bx = state.ct ^ state.D;
        state.bV = state.bx ^ state.bV;
        state.cC = state.cC & ~state.D;
        state.cC = state.aU ^ state.cC;
        state.cC = state.L & ~state.cC;
        state.aU = state.aQ & ~state.D;
        state.aU = state.cq ^ state.aU;
        state.aY = state.aU ^ state.aY;
        state.aY = state.ab & state.aY;
        state.av = state.aU ^ state.av;
        state.aQ = state.aQ & ~state.D;
        state.aQ = state.T & ~state.aQ;
        state.aQ = state.bx ^ state.aQ;
        state.bh = state.D & state.bh;
        state.bh = state.ar ^ state.bh;
        state.ar = state.T | state.D;
        state.aY = state.ar ^ state.aY;
        state.af = state.D | state.af;
        state.af = state.aJ ^ state.af;
        state.af = state.L & state.af;
        state.af = state.bh ^ state.af;
        state.aJ = state.D & state.aJ;
        state.aJ = state.au ^ state.aJ;
        state.aJ = state.L & ~state.aJ;
        state.aJ = state.bA ^ state.aJ;
        state.bA = state.cq & ~state.D;
        state.bA = state.ct ^ state.bA;
        state.bA = state.bA & ~state.T;
        state.bA = state.ca ^ state.bA;
        state.bA = state.ab & ~state.bA;
        state.bR = state.D & state.bR;
        state.bR = state.bY ^ state.bR;
        state.cC = state.bR ^ state.cC;
        state.ba = state.D & ~state.ba;
        state.ba = state.bJ ^ state.ba;
        state.cA = state.ba ^ state.cA;
        state.ba = state.at & ~state.D;
        state.ba = state.aX ^ state.ba;
        state.ba = state.ba & ~state.T;
        state.ba = state.bx ^ state.ba;
        state.bA = state.ba ^ state.bA;
        state.ct = state.D | state.ct;
        state.ct = state.at ^ state.ct;
        state.B = state.ct ^ state.B;
        state.B = state.ab & ~state.B;
        state.B = state.bV ^ state.B;
        state.bV = state.h & ~state.D;
        state.bV = state.h ^ state.bV;
        state.bV = state.bV & ~state.T;
        state.bV = state.D ^ state.bV;
        state.bV = state.ab & state.bV;
        state.bV = state.av ^ state.bV;
        state.cq = state.cq & ~state.D;
        state.cq = state.cq & state.T;
        state.cq = state.ab & ~state.cq;
        state.cq = state.aQ ^ state.cq;
        // This final gate is built from aP & ~bC & be. It feeds both cD and aw, and their XOR goes
        // into x, the last accumulated field.
        state.aQ = state.aP & ~state.bC;
        state.aQ = state.be & state.aQ;
        state.cD = state.aQ ^ state.cD;
        state.cD = state.cF | state.cD;
        state.cD = state.aV ^ state.cD;
        state.cD = state.cD & ~state.bK;
        state.aw = state.aQ ^ state.aw;
        state.aw = state.cF | state.aw;
        state.aw = state.aH ^ state.aw;
        state.cD = state.aw ^ state.cD;
        state.x = state.cD ^ state.x;
        // aN's last write uses the value it took from bY ^ f earlier in the call. This leaves H &
        // ~aN in the field when the call returns.
        state.aN = state.H & ~state.aN;
    }

}

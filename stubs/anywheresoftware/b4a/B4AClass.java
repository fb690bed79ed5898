package anywheresoftware.b4a;

/** A B4A class module (runtime replacement): its instances carry their own BA. */
public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        public BA getActivityBA() {
            return ba.activityBA();
        }
    }
}

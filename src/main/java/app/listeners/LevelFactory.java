package app.listeners;

import java.util.ArrayList;
import java.util.HashMap;

public final class LevelFactory {

    /**
     * Stores the previous level's list under key and starts the next level's list with its title
     * and scrambled letters; ListUtils.addThree adds the rest.
     */
    public static ArrayList storeAndCreateNext(HashMap levels, String key, ArrayList previous, String title, String letters) {
        levels.put(key, previous);
        ArrayList next = new ArrayList();
        next.add(title);
        next.add(letters);
        return next;
    }
}

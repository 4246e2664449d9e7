#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the aars that copy-dependencies put in
# target/aar, puts their classes in target/classes, and runs Debian's aapt over src/main/res and
# every aar's res to make R.java and target/resources.ap_ (read by Robolectric).
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/generated-sources/r $T/ids/values
res=()
for aar in $T/aar/*.aar; do
    d=${aar%.aar}
    if [ ! -d "$d" ]; then
        unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
        done
        if [ -d "$d/res" ]; then
            # aapt v1 reads neither <id name=...> nor format= on android: attrs
            find "$d/res" -name '*.xml' -path '*values*' -exec sed -i \
                -e 's/<id name=/<item type="id" name=/g' \
                -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
                -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        fi
    fi
    [ -d "$d/res" ] && res+=(-S "$d/res")
done
# Forward @id references in the aars' layouts need every @+id declared up front.
{
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' $T/aar/*/res src/main/res | sort -u | sed 's#@+id/\(.*\)#<item type="id" name="\1"/>#'
    echo '</resources>'
} > $T/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -S $T/ids -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_
app=$T/generated-sources/r/com/rallalio/englishtwo/R.java
sed -i 's/public static final class/public static class/' $app
# Each library's R: its inner classes extend the app's, whose ids cover every merged resource.
inner=$(grep -o 'public static class [a-z]*' $app | awk '{print $4}')
for m in $T/aar/*/AndroidManifest.xml; do
    pkg=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
    [ -z "$pkg" ] && continue
    dir=$T/generated-sources/r/${pkg//.//}
    mkdir -p "$dir"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for c in $inner; do echo "    public static class $c extends com.rallalio.englishtwo.R.$c {}"; done
        echo "}"
    } > "$dir/R.java"
done
